package unnamed;

/**
 * A value that refers to a single cell.
 */
public interface IntTypeValue extends FileEntry {

	/**
	 * @return the value held in the referenced cell
	 */
	FileEntry getInnerValue();

	/**
	 * @return the row of the referenced cell
	 */
	int getValue();

	/**
	 * @return the column of the referenced cell
	 */
	int getColumn();

	/**
	 * @return the rectangle of the same sheet whose rows and columns lie at the given offsets from the
	 *         referenced cell
	 */
	IntHolder offset(int firstRow, int lastRow, int firstColumn, int lastColumn);
}
