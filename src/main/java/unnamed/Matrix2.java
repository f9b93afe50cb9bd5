/*
 * Declares a matrix over entries of a type T that does its own arithmetic through Arithmetic2<T>.
 * Entries are read and written one at a time, by row, by Vector2, by block or by index arrays, and
 * matrices combine by addition, subtraction, multiplication and division. Values reduce over the
 * whole matrix or a rectangle through TileAccessor or ShapeSink callbacks, which declare
 * ExceptionWrapper.
 */
package unnamed;

public interface Matrix2<T extends Arithmetic2<T>> extends MatrixLike
{
	/**
	 * All six row, block and vector setters also declare SingularMatrixException, so callers must
	 * handle it next to the index exception.
	 */
	void setRow(int i, T[] rowData) throws IndexOutOfRangeException, SingularMatrixException;

	void setEntry(int row, int col, T item) throws IndexOutOfRangeException;

	T[] getRow(int index) throws IndexOutOfRangeException;
	
	/**
	 * IllegalArgumentException is unchecked, so listing it here and on the other arithmetic and
	 * vector methods does not force callers to catch it.
	 */
	Matrix2<T> multiply(Matrix2<T> M) throws IllegalArgumentException;

	void setBlock(int row, Matrix2<T> D) throws IndexOutOfRangeException, SingularMatrixException;

	void setVector(int col, Vector2<T> M) throws IndexOutOfRangeException, SingularMatrixException;

	/**
	 * Bounds come as first row, last row, first column, last column. This differs from the row,
	 * column, row, column order of fold, project, the evaluate and reduce region methods, and
	 * submatrix.
	 */
	void setSubmatrix(int firstRow, int lastRow, int firstCol, int lastCol, T[][] M)
			throws IndexOutOfRangeException, IllegalArgumentException;

	T getEntry(int row, int col) throws IndexOutOfRangeException;

	void setEntry2(int row, int col, T item) throws IndexOutOfRangeException;

	void setfromArray(T[][] array, int nRows, int nCols) throws IndexOutOfRangeException;

	void setRowBlock(int i0, Matrix2<T> D) throws IndexOutOfRangeException, SingularMatrixException;

	Matrix2<T> add(Matrix2<T> M) throws IllegalArgumentException;

	T[] multiplyVector(T[] v) throws IllegalArgumentException;

	T reduce(TileAccessor<T> fx) throws ExceptionWrapper;

	T fold(ShapeSink<T> sink, int r1, int c1, int r2, int c2) throws IndexOutOfRangeException, ExceptionWrapper;

	T[][] toArray();

	T project(ShapeSink<T> sink, int r1, int c1, int r2, int c2)
			throws IndexOutOfRangeException, ExceptionWrapper;

	T reduceLeft(TileAccessor<T> f) throws ExceptionWrapper;

	void setVectorAt(int row, Vector2<T> M) throws IndexOutOfRangeException, SingularMatrixException;

	T evaluate(ShapeSink<T> sink) throws ExceptionWrapper;

	void setEntryAt(int i, int j, T item) throws IndexOutOfRangeException;

	/**
	 * This declares DimensionException instead of the index exception used by the other accessors.
	 */
	T firstEntry() throws DimensionException;

	Matrix2<T> copy();

	Matrix2<T> subtract(Matrix2<T> M) throws IllegalArgumentException;

	Matrix2<T> submatrix(int i1, int j1, int i2, int j2) throws IndexOutOfRangeException;

	T evaluateAt(TileAccessor<T> sink, int r1, int c1, int r2, int c2)
			throws IndexOutOfRangeException, ExceptionWrapper;

	Matrix2<T> leadingRows(int n) throws IndexOutOfRangeException;

	T evaluateRegion(ShapeSink<T> sink, int r1, int c1, int r2, int c2)
			throws IndexOutOfRangeException, ExceptionWrapper;

	ValueProvider<T> getDecomposition();

	T reduceRegion(TileAccessor<T> fx, int firstRow, int firstCol, int lastRow, int lastCol)
			throws IndexOutOfRangeException, ExceptionWrapper;

	Matrix2<T> transpose();

	Vector2<T> getVector(int n) throws IndexOutOfRangeException;

	T[] getRowCopy(int row) throws IndexOutOfRangeException;

	T reduceAll(TileAccessor<T> fx) throws ExceptionWrapper;

	void setSubmatrixAt(int[] row, int[] col, T[][] M) throws IndexOutOfRangeException, IllegalArgumentException;

	T reduceRegionAll(TileAccessor<T> fx, int i1, int j1, int i2, int j2)
			throws IndexOutOfRangeException, ExceptionWrapper;

	void setRowArray(int row, T[] rowData) throws IndexOutOfRangeException, SingularMatrixException;

	Matrix2<T> select(int[] rows, int[] cols) throws IndexOutOfRangeException;

	Matrix2<T> columnsFrom(int col) throws IndexOutOfRangeException;

	Matrix2<T> resize(int nRows, int nCols);

	Matrix2<T> divide(Matrix2<T> M) throws IllegalArgumentException;

	T projectFirst(ShapeSink<T> sink) throws ExceptionWrapper;

	Vector2<T> applyVector(Vector2<T> v) throws IllegalArgumentException;

	Vector2<T> getVectorCopy(int index) throws IndexOutOfRangeException;

	T[] applyRow(T[] v) throws IllegalArgumentException;

	Matrix2<T> fill(T a);

	Vector2<T> applyVectorCopy(Vector2<T> v) throws IllegalArgumentException;

	Matrix2<T> fillCopy(T a);

	T evaluateCopy(ShapeSink<T> sink) throws ExceptionWrapper;

	/** Sets one entry. */
	void setElement(int row, int col, T item) throws IndexOutOfRangeException;

	/** The field of the entries. */
	ValueProvider<T> getField();

	/** Same as getRowCount(). */
	default int getRowDimension() {
		// getRowCount and getColumnCount are not declared here, so they come from MatrixLike, and
		// implementations supply only those.
		return getRowCount();
	}

	/** Same as getColumnCount(). */
	default int getColumnDimension() {
		return getColumnCount();
	}
}
