package unnamed;

/**
 * A function that can be applied to three operands.
 */
public interface Describable {

	/**
	 * This is called with exactly three operands, plus the row and column.
	 */
	FileEntry evaluateTernary(int row, int column, FileEntry arg0, FileEntry arg1, FileEntry arg2);
}
