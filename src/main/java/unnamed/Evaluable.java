package unnamed;

/**
 * A function that can be applied to two operands.
 */
public interface Evaluable {

	/**
	 * Row and column locate the cell the function is evaluated for.
	 */
	FileEntry evaluateBinary(int row, int column, FileEntry arg0, FileEntry arg1);
}
