package unnamed;

/**
 * Base for functions without operands: they give a value taken from the clock.
 */
public abstract class TimestampSourceBase implements TileCombiner {

	public final FileEntry combine(FileEntry[] args, int row, int column) {
		// Any operand at all gives MarkerType2.MEDIUM; evaluate runs only with none.
		if (args.length != 0) {
			return MarkerType2.MEDIUM;
		}
		return evaluate(row, column);
	}

	public abstract FileEntry evaluate(int row, int column);
}
