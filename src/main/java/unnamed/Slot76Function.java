/*
 * Counts the rows of a reference: a range gives its height, a single cell reference gives 1, and
 * anything else gives MEDIUM.
 */
package unnamed;

/**
 * The number of rows of a reference.
 */
public final class Slot76Function extends VarargsFunction {

	public FileEntry map(int row, int column, FileEntry range) {
		if (range instanceof IntHolder) {
			return new ConstantExpression(((IntHolder) range).getHeight());
		}
		if (range instanceof IntTypeValue) {
			return new ConstantExpression(1);
		}
		return MarkerType2.MEDIUM;
	}
}
