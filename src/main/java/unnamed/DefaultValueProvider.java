package unnamed;

/**
 * Base for functions without operands: they give a fixed default value.
 */
public abstract class DefaultValueProvider implements TileCombiner {

	/**
	 * Any operand at all gives MarkerType2.MEDIUM instead of a default.
	 */
	public final FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length != 0) {
			return MarkerType2.MEDIUM;
		}
		return createDefault(row, column);
	}

	public abstract FileEntry createDefault(int row, int column);
}
