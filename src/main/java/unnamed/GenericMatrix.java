/*
 * Dense matrix over a generic arithmetic element type, stored as a rectangular array of rows in
 * elements. Arithmetic methods allocate a fresh array through newElements and wrap it without
 * copying. The add and multiplyElementwise overrides use a direct array loop when the argument is
 * a GenericMatrix and otherwise fall back to the base class. Traversal methods first announce the
 * whole or partial region to a visitor, then feed it each entry in row- or column-major order and
 * return the visitor's final value. TileAccessor visits write each returned value back into the
 * entry, while ShapeSink visits only read. Row and column counts are read from the array itself
 * rather than kept in separate fields.
 */
package unnamed;

import java.io.Serializable;

public class GenericMatrix<T extends Arithmetic2<T>> extends MatrixBase<T> implements Serializable
{
    private static final long serialVersionUID = 7260756672015356458L;

    /**
     * Entry at row r, column c is elements[r][c]. It stays null after the field-only constructor
     * until setFromArray fills it, and getElements hands out this same array, so writes through
     * that array change the matrix.
     */
    public T[][] elements;

    @Override
	public T traverseColumnwise(TileAccessor<T> v) throws ExceptionWrapper
    {
        int rows = getRowCount();
        int cols = getColumnCount();
        
        // Ranges are inclusive, so a 3x4 matrix is announced as rows 0..2 and columns 0..3.
        v.setRegion(rows, cols, 0, rows - 1, 0, cols - 1);
        
        // Column-major order: for a 2x2 matrix the visits are (0,0), (1,0), (0,1), (1,1).
        for (int c = 0; c < cols; ++c) 
        {
            for (int r = 0; r < rows; ++r) {
                T element = elements[r][c];
                // Whatever the visitor returns replaces the entry, so a traversal can rewrite the
                // matrix in place.
                elements[r][c] = v.setTile(r, c, element);
            }
        }
        return v.getTile();
    }

    @Override
	public void setElement(int row, int col, T value) throws IndexOutOfRangeException
    {
        // An out-of-range row or column is caught by the array access itself and rethrown with the
        // requested indices and the current dimensions.
        try {
            elements[row][col] = value;
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexOutOfRangeException(
                ErrorMessages4.uB,
                row, col, getRowCount(), getColumnCount());
        }
    }

    @Override
	public int getRowCount()
    {
        // A matrix built from only a field has no array yet and reports zero rows.
        return elements == null ? 0 : elements.length;
    }

    @Override
	public Matrix2<T> copy()
    {
        // copyElements already produced new row arrays, so the constructor is told not to copy
        // them again.
        return new GenericMatrix<T>(copyElements(), false);
    }

    @Override
	public T traverseRowwise(TileAccessor<T> v) throws ExceptionWrapper
    {
        int rows = getRowCount();
        int cols = getColumnCount();
        v.setRegion(rows, cols, 0, rows - 1, 0, cols - 1);
        for (int r = 0; r < rows; ++r)
        {
            // Row-major counterpart of traverseColumnwise; the row array is fetched once per row
            // instead of once per entry.
            T[] row = elements[r];
            for (int c = 0; c < cols; ++c)
            {
                T element = row[c];
                row[c] = v.setTile(r, c, element);
            }
        }
        return v.getTile();
    }

    /**
     * New row arrays of the same shape are filled with System.arraycopy, so the entry objects
     * themselves are shared with this matrix and only the arrays are new.
     */
    private T[][] copyElements()
    {
        int rows = getRowCount();
        T[][] newElements = newElements(getField(), rows, getColumnCount());
        for (int r = 0; r < rows; ++r) {
            System.arraycopy(elements[r], 0, newElements[r], 0, elements[r].length);
        }
        return newElements;
    }

    public GenericMatrix<T> multiply(GenericMatrix<T> other) throws IllegalArgumentException
    {
        checkMultiplyCompatible(other);

        // The result has this matrix's rows and other's columns. The inner sum runs over this
        // matrix's columns, so other needs that many rows for other.elements[i] to exist; a 2x3
        // times a 3x4 gives a 2x4 in which each entry is a sum of 3 products.
        int rows = getRowCount();
        int cols = other.getColumnCount();
        int colsResult = getColumnCount();

        T[][] newElements = newElements(getField(), rows, cols);

        for (int r = 0; r < rows; ++r)
        {
            T[] row = this.elements[r];
            T[] resultRow = newElements[r];
            for (int c = 0; c < cols; ++c)
            {
                // Each entry is accumulated from the field's zero. For example, row [1,2] with
                // column [3,4] gives 0 + 1*3 + 2*4 = 11.
                T sum = getField().getZero();
                for (int i = 0; i < colsResult; ++i) {
                    sum = sum.add(row[i].multiply(other.elements[i][c]));
                }
                resultRow[c] = sum;
            }
        }
        // newElements is not referenced anywhere else, so it is wrapped without copying.
        return new GenericMatrix<T>(newElements, false);
    }

    @Override
	public Matrix2<T> add(Matrix2<T> other) throws IllegalArgumentException
    {
        // The cast succeeds only for a GenericMatrix, which takes the direct array loop. Any other
        // Matrix2 raises ClassCastException and is handed to the base class.
        try {
            return addElementwise((GenericMatrix<T>) other);
        } catch (ClassCastException e) {
            return super.add(other);
        }
    }

    @Override
	public T forEachElement(ShapeSink<T> sink) throws ExceptionWrapper
    {
        int rows = getRowCount();
        int cols = getColumnCount();
        sink.setRect(rows, cols, 0, rows - 1, 0, cols - 1);
        // Read-only column-major visit: the sink receives each entry, and nothing is written back,
        // unlike in traverseColumnwise.
        for (int c = 0; c < cols; ++c)
        {
            for (int r = 0; r < rows; ++r) {
                sink.insert(r, c, elements[r][c]);
            }
        }
        return sink.getRoot();
    }

    public GenericMatrix(ValueProvider<T> field, int rows, int cols) throws IllegalArgumentException
    {
        // The base constructor receives the dimensions first, and then storage of rows x cols is
        // allocated through newElements.
        super(field, rows, cols);
        elements = newElements(field, rows, cols);
    }

    @Override
    public T[] multiplyVector(T[] vector) throws IllegalArgumentException
    {
        int rows = getRowCount();
        int cols = getColumnCount();
        // The vector needs one entry per row, and the result has one entry per column: result[c] =
        // sum over r of elements[r][c]*vector[r]. For example, [[1,2],[3,4]] with [1,1] gives
        // [4,6].
        if (vector.length != rows) {
            throw LocalizedException2.createShapeError(
                ErrorMessages4.pd, vector.length, rows);
        }
        T[] result = newRowArray(getField(), cols);

        for (int c = 0; c < cols; ++c)
        {
            T sum = getField().getZero();
            for (int r = 0; r < rows; ++r) {
                sum = sum.add(elements[r][c].multiply(vector[r]));
            }
            result[c] = sum;
        }
        return result;
    }

    @Override
	public int getColumnCount()
    {
        // Width is taken from the first row, on the basis that all rows have equal length. Null
        // storage or a null first row reports zero columns.
        return elements != null && elements[0] != null ? elements[0].length : 0;
    }

    @Override
	public Matrix2<T> multiplyElementwise(Matrix2<T> other) throws IllegalArgumentException
    {
        // Same cast-or-fall-back dispatch as add.
        try {
            return multiplyElementwiseMatrix((GenericMatrix<T>) other);
        } catch (ClassCastException e) {
            return super.multiplyElementwise(other);
        }
    }

    public GenericMatrix<T> addElementwise(GenericMatrix<T> other) throws IllegalArgumentException
    {
        checkAddCompatible(other);

        int rows = getRowCount();
        int cols = getColumnCount();

        T[][] newElements = newElements(getField(), rows, cols);
        // The entry-wise sum goes into a fresh array, and the loop bounds come from this matrix,
        // so other's rows are indexed to this matrix's shape. For example, [1,2] plus [3,4] gives
        // [4,6].
        for (int r = 0; r < rows; ++r)
        {
            T[] row = this.elements[r];
            T[] otherRow = other.elements[r];
            T[] newRow = newElements[r];
            for (int c = 0; c < cols; ++c) {
                newRow[c] = row[c].add(otherRow[c]);
            }
        }
        return new GenericMatrix<T>(newElements, false);
    }

    @Override
	public T[][] toArray()
    {
        // Returns new row arrays, so changing the result leaves this matrix unchanged, unlike with
        // getElements.
        return copyElements();
    }

    @Override
	public T[] multiplyRowVector(T[] vector) throws IllegalArgumentException
    {
        int rows = getRowCount();
        int cols = getColumnCount();

        // The vector needs one entry per column, and result[r] is the dot product of row r with
        // it. For example, [[1,2],[3,4]] times [1,1] gives [3,7].
        if (vector.length != cols) {
            throw LocalizedException2.createShapeError(
                ErrorMessages4.pd, vector.length, cols);
        }
        T[] result = newRowArray(getField(), rows);

        for (int r = 0; r < rows; ++r)
        {
            T[] row = elements[r];
            T sum = getField().getZero();
            for (int c = 0; c < cols; ++c) {
                sum = sum.add(row[c].multiply(vector[c]));
            }
            result[r] = sum;
        }
        return result;
    }

    @Override
	public T getElement(int row, int col) throws IndexOutOfRangeException
    {
        try {
            return elements[row][col];
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexOutOfRangeException(ErrorMessages4.uB,
                row, col, getRowCount(), getColumnCount());
        }
    }

    public GenericMatrix<T> multiplyElementwiseMatrix(GenericMatrix<T> other) throws IllegalArgumentException
    {
        checkElementwiseCompatible(other);

        int rows = getRowCount();
        int cols = getColumnCount();

        // The result is built in a fresh array, and neither operand is modified.
        T[][] newElements = newElements(getField(), rows, cols);
        for (int r = 0; r < rows; ++r)
        {
            T[] row = elements[r];
            T[] otherRow = other.elements[r];
            T[] newRow = newElements[r];
            for (int c = 0; c < cols; ++c) {
                newRow[c] = row[c].subtract(otherRow[c]);
            }
        }
        return new GenericMatrix<T>(newElements, false);
    }

    public T[][] getElements()
    {
        // Returns the live storage array, not a copy.
        return elements;
    }

    @Override
	public T fold(ShapeSink<T> shape, int startRow, int endRow, int startCol, int endCol)
        throws IndexOutOfRangeException, ExceptionWrapper
    {
        // checkRegion runs before the sink is set up or any entry is read. The sink is also given
        // the full dimensions alongside the inclusive sub-block bounds.
        checkRegion(startRow, endRow, startCol, endCol);
        shape.setRect(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        for (int c = startCol; c <= endCol; ++c)
        {
            for (int r = startRow; r <= endRow; ++r) {
                shape.insert(r, c, elements[r][c]);
            }
        }
        return shape.getRoot();
    }

    @Override
	public T reduceRegion(TileAccessor<T> v, int startRow, int endRow, int startCol, int endCol)
        throws IndexOutOfRangeException, ExceptionWrapper
    {
        // Column-major walk over the inclusive sub-block that writes each visitor result back. For
        // example, rows 1..2 with columns 0..1 visits (1,0), (2,0), (1,1), (2,1).
        checkRegion(startRow, endRow, startCol, endCol);
        v.setRegion(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        for (int c = startCol; c <= endCol; ++c)
        {
            for (int r = startRow; r <= endRow; ++r)
            {
                T element = elements[r][c];
                elements[r][c] = v.setTile(r, c, element);
            }
        }
        return v.getTile();
    }

    public GenericMatrix(T[][] dataArray) throws IllegalArgumentException, NullPointerException
    {
        // The field is derived from the array before any storage exists. setFromArray then finds
        // elements null and takes its copying branch.
        super(providerOf(dataArray));
        initFromArray(dataArray);
    }

    @Override
	public void setEntry(int row, int col, T value) throws IndexOutOfRangeException
    {
        try {
            // The value is combined with the existing entry through add instead of replacing it.
            // For example, an entry of 5 with value 2 becomes 7.
            elements[row][col] = elements[row][col].add(value);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexOutOfRangeException(ErrorMessages4.uB,
                row, col, getRowCount(), getColumnCount());
        }
    }

    @Override
	public Matrix2<T> createMatrix(int rows, int cols) throws IllegalArgumentException
    {
        // The new matrix shares this matrix's field but none of its data.
        return new GenericMatrix<T>(getField(), rows, cols);
    }

    @Override
	public void setFromArray(T[][] values, int startRow, int startCol)
        throws IndexOutOfRangeException
    {
        // Once storage exists, writing into it is left to the base class. Only the first fill,
        // made while elements is null, builds the array here.
        if (elements != null) {
            super.setFromArray(values, startRow, startCol);
            return;
        }

        // The first fill must start at the origin, so a positive startRow or startCol is rejected.
        if (startRow > 0) {
            throw LocalizedException2.createIndexError(
                ErrorMessages4.UC, startRow);
        }
        if (startCol > 0) {
            throw LocalizedException2.createIndexError(
                ErrorMessages4.ma, startCol);
        }

        // An empty outer array or an empty first row is rejected, and every later row must match
        // the first row's length. For example, {{1,2},{3}} fails at row 1.
        int rowCount = values.length;
        if (rowCount == 0) {
            throw LocalizedException2.createShapeError(ErrorMessages4.Bb);
        }

        int cols = values[0].length;
        if (cols == 0) {
            throw LocalizedException2.createShapeError(ErrorMessages4.Jb);
        }
        elements = newElements(getField(), values.length, cols);
        for (int r = 0; r < elements.length; ++r) {
            if (values[r].length != cols) {
                throw LocalizedException2.createShapeError(
                    ErrorMessages4.i, cols, values[r].length);
            }
            // Each row is copied into new storage, so later changes to the caller's row arrays do
            // not reach this matrix.
            System.arraycopy(values[r], 0, elements[r + startRow], startCol, cols);
        }
    }

    public GenericMatrix(T[] vector)
    {
        super(providerOfRow(vector));
        int rows = vector.length;
        // Builds an n x 1 column matrix in which vector entry r becomes elements[r][0].
        elements = newElements(getField(), rows, 1);
        for (int r = 0; r < rows; ++r) {
            elements[r][0] = vector[r];
        }
    }

    @Override
	public Matrix2<T> divide(Matrix2<T> other) throws IllegalArgumentException
    {
        try {
            return multiply((GenericMatrix<T>) other);
        } catch (ClassCastException e) {
            return super.divide(other);
        }
    }

    /**
     * Fills storage from the origin, 0,0; the constructors call it while elements is still null.
     */
    private void initFromArray(T[][] dataArray)
    {
        setFromArray(dataArray, 0, 0);
    }

    public GenericMatrix(ValueProvider<T> field)
    {
        // Leaves elements null, so both dimensions read as 0 until setFromArray supplies data.
        super(field);
    }

    public GenericMatrix(T[][] dataArray, boolean copyArray) throws IllegalArgumentException, NullPointerException
    {
        super(providerOf(dataArray));

        // With copyArray true, the rows are copied through setFromArray. With false, the same
        // shape rules are checked inline, and then dataArray itself is adopted, so later changes
        // the caller makes to it show up in the matrix.
        if (copyArray) {
            initFromArray(dataArray);
        } else {
            if (dataArray == null) {
                throw new NullPointerException();
            }
            int rows = dataArray.length;
            if (rows == 0) {
                throw LocalizedException2.createShapeError(ErrorMessages4.Bb);
            }

            int cols = dataArray[0].length;
            if (cols == 0) {
                throw LocalizedException2.createShapeError(ErrorMessages4.Jb);
            }
            // each row has the same length
            for (int r = 1; r < rows; ++r) {
                if (dataArray[r].length != cols) {
                    throw LocalizedException2.createShapeError(
                        ErrorMessages4.i, cols, dataArray[r].length);
                }
            }
            this.elements = dataArray;
        }
    }

    @Override
	public T evaluateAt(TileAccessor<T> v, int startRow, int endRow, int startCol, int endCol)
        throws IndexOutOfRangeException, ExceptionWrapper
    {
        checkRegion(startRow, endRow, startCol, endCol);

        v.setRegion(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        // Row-major counterpart of reduceRegion over the same inclusive sub-block, which also
        // writes each result back.
        for (int r = startRow; r <= endRow; ++r)
        {
            T[] row = elements[r];
            for (int c = startCol; c <= endCol; ++c)
            {
                T element = row[c];
                row[c] = v.setTile(r, c, element);
            }
        }
        return v.getTile();
    }

    @Override
	public T evaluateCopy(ShapeSink<T> dest) throws ExceptionWrapper
    {
        int rows = getRowCount();
        int cols = getColumnCount();
        // Row-major read-only visit of every entry, the counterpart of forEachElement's
        // column-major order.
        dest.setRect(rows, cols, 0, rows - 1, 0, cols - 1);
        for (int r = 0; r < rows; ++r)
        {
            T[] row = elements[r];
            for (int c = 0; c < cols; ++c) {
                dest.insert(r, c, row[c]);
            }
        }
        return dest.getRoot();
    }

    @Override
	public void setEntry2(int row, int col, T value) throws IndexOutOfRangeException
    {
        try {
            // Multiplies the existing entry by value instead of replacing it. For example, an
            // entry of 5 with value 2 becomes 10.
            elements[row][col] = elements[row][col].multiply(value);
        } catch (ArrayIndexOutOfBoundsException e) {
            throw new IndexOutOfRangeException(ErrorMessages4.uB,
                row, col, getRowCount(), getColumnCount());
        }
    }

    @Override
	public T evaluateRegion(ShapeSink<T> v, int startRow, int endRow, int startCol, int endCol)
        throws IndexOutOfRangeException, ExceptionWrapper
    {
        // Row-major read-only visit of an inclusive sub-block, pairing with the column-major order
        // of fold.
        checkRegion(startRow, endRow, startCol, endCol);
        v.setRect(getRowCount(), getColumnCount(), startRow, endRow, startCol, endCol);
        for (int r = startRow; r <= endRow; ++r)
        {
            T[] row = elements[r];
            for (int c = startCol; c <= endCol; ++c) {
                v.insert(r, c, row[c]);
            }
        }
        return v.getRoot();
    }

}
