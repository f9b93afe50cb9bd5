package unnamed;

/**
 * A value that refers to a rectangle of cells, from a first to a last column (x) and row (y).
 */
public interface IntHolder extends FileEntry {

	int getMinX();

	int getMinY();

	int getMaxX();

	int getMaxY();

	/**
	 * Width and height count the columns and rows between the bounds.
	 */
	int getWidth();

	int getHeight();

	/**
	 * True when the rectangle spans one column; isSingleRow is the same for rows.
	 */
	boolean isSingleColumn();

	boolean isSingleRow();

	boolean containsX(int x);

	boolean containsY(int y);

	/**
	 * @param x absolute column
	 * @param y absolute row
	 * @return the value of that cell
	 */
	FileEntry getValue(int x, int y);

	/**
	 * @param col column relative to the first column
	 * @param row row relative to the first row
	 * @return the value of that cell
	 */
	FileEntry valueAt(int col, int row);

	/**
	 * @return the rectangle of the same sheet whose rows and columns lie at the given offsets from the first
	 *         row and column of this one
	 */
	IntHolder offset(int firstRow, int lastRow, int firstColumn, int lastColumn);
}
