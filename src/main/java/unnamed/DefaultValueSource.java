package unnamed;

/**
 * Base for functions without operands: they give the value that stands for an empty result.
 */
public abstract class DefaultValueSource implements TileCombiner {

	/**
	 * Any operand at all gives MarkerType2.MEDIUM instead of the empty value.
	 */
	public final FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length != 0) {
			return MarkerType2.MEDIUM;
		}
		return emptyValue(row, column);
	}

	public abstract FileEntry emptyValue(int row, int column);
}
