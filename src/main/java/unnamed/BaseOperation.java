package unnamed;

/**
 * Base for functions of exactly one operand.
 */
public abstract class BaseOperation implements TileCombiner {

	public final FileEntry combine(FileEntry[] args, int row, int column) {
		// Any other number of operands gives MarkerType2.MEDIUM instead of throwing.
		if (args.length != 1) {
			return MarkerType2.MEDIUM;
		}
		return evaluate(row, column, args[0]);
	}

	public abstract FileEntry evaluate(int row, int column, FileEntry arg);
}
