/*
 * Passes exactly two operands, in order, to evaluateBinary; any other count returns
 * MarkerType2.MEDIUM without evaluating anything.
 */
package unnamed;

/**
 * Base for functions of exactly two operands.
 */
public abstract class BaseComparison implements TileCombiner {

	public final FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length != 2) {
			return MarkerType2.MEDIUM;
		}
		return evaluateBinary(row, column, args[0], args[1]);
	}

	public abstract FileEntry evaluateBinary(int row, int column, FileEntry arg0, FileEntry arg1);
}
