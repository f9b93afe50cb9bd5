package unnamed;

public interface MatrixLike {

	/**
	 * @return the number of rows in the matrix.
	 */
	public int getRowCount();

	/**
	 * @return the number of columns in the matrix.
	 */
	public int getColumnCount();

	/**
	 * @return true if the matrix is square.
	 */
	public boolean isSquare();

}
