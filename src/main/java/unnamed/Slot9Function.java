package unnamed;

/**
 * The column number (1 for the first) of a reference, or without operand of
 * the cell being evaluated.
 */
public final class Slot9Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		switch (args.length) {
			case 0:
				// column is zero-based, so 1 is added.
				return new ConstantExpression(column + 1);
			case 1:
				if (args[0] instanceof IntHolder) {
					// For an area the leftmost column counts.
					return new ConstantExpression(((IntHolder) args[0]).getMinX() + 1);
				}
				if (args[0] instanceof IntTypeValue) {
					return new ConstantExpression(((IntTypeValue) args[0]).getColumn() + 1);
				}
				return MarkerType2.MEDIUM;
			default:
				return MarkerType2.MEDIUM;
		}
	}
}
