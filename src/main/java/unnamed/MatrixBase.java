/*
 * Gives a field-element matrix all of its operations from a few primitives: the row and column
 * counts, one entry getter, one entry setter and one factory for blank matrices. Every other
 * method reads through getElement, writes through setElement and builds its results with
 * createMatrix, so the arithmetic, the row, column and region copies and the walks never touch
 * storage directly. The field passed to a constructor is the only state kept here. It supplies the
 * zero that starts each sum and fills each new array.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * Base of the matrices of field elements. A subclass gives the size, one getter (getElement or
 * getEntry), one setter (setElement or setEntryAt) and one factory (createMatrix or resize);
 * everything else is done here through them, and a subclass may do it faster.
 * setEntry adds to an entry and setEntry2 multiplies it; multiplyElementwise subtracts and divide
 * multiplies matrices. The walks with a TileAccessor may change the entries, those with a
 * ShapeSink only read them; regions are given as start row, end row, start column, end column.
 *
 * @param <T> the type of the entries
 */
public abstract class MatrixBase<T extends Arithmetic2<T>> implements Matrix2<T> {

    /**
     * Null when the no-argument constructor is used; then every method that calls
     * getField().getZero() throws NullPointerException unless a subclass overrides getField.
     */
    private final ValueProvider<T> field;

    /**
     * Leaves the field null, so sums, transpose, toArray and row or column copies need a subclass
     * that overrides getField.
     */
    protected MatrixBase() {
        field = null;
    }

    protected MatrixBase(final ValueProvider<T> field) {
        this.field = field;
    }

    /**
     * Checks the size only, and both counts must be at least 1, so a 0 x 3 request throws for the
     * rows. The counts are not stored: the subclass's getRowCount and getColumnCount report the
     * size.
     */
    protected MatrixBase(final ValueProvider<T> field, final int rows, final int columns)
            throws IllegalArgumentException {
        if (rows <= 0) {
            throw ExceptionFactory.create(ErrorMessages4.NOT_POSITIVE, rows);
        }
        if (columns <= 0) {
            throw ExceptionFactory.create(ErrorMessages4.NOT_POSITIVE, columns);
        }
        this.field = field;
    }

    /** The field of the entries of an array of rows. */
    protected static <T extends Arithmetic2<T>> ValueProvider<T> providerOf(final T[][] d) {
        if (d == null) {
            throw new NullPointerException();
        }
        // Only the first row is inspected, so the array passes even if later rows are empty or
        // ragged; the field is taken from the entry at [0][0].
        if (d.length == 0 || d[0].length == 0) {
            throw ExceptionFactory.create(ErrorMessages4.NO_DATA);
        }
        return d[0][0].getField();
    }

    /** The field of the entries of an array. */
    protected static <T extends Arithmetic2<T>> ValueProvider<T> providerOfRow(final T[] d) {
        // An empty array throws before any field is read; a null array throws NullPointerException
        // when its length is read.
        if (d.length == 0) {
            throw ExceptionFactory.create(ErrorMessages4.NO_DATA);
        }
        return d[0].getField();
    }

    /** A rows x columns array of zeros. */
    @SuppressWarnings("unchecked")
    protected static <T extends Arithmetic2<T>> T[][] newElements(final ValueProvider<T> field, final int rows,
                                                                  final int columns) {
        final T zero = field.getZero();
        // The component type is the runtime class of zero, so each entry stored later must be of
        // that class or a subclass, or the store throws ArrayStoreException; every slot starts out
        // holding the same zero object.
        final T[][] a = (T[][]) Array.newInstance(zero.getClass(), rows, columns);
        for (final T[] row : a) {
            java.util.Arrays.fill(row, zero);
        }
        return a;
    }

    /** An array of n zeros. */
    @SuppressWarnings("unchecked")
    protected static <T extends Arithmetic2<T>> T[] newRowArray(final ValueProvider<T> field, final int n) {
        final T zero = field.getZero();
        // Same component-type rule as newElements; for n = 0 the result is an empty array and the
        // fill does nothing.
        final T[] a = (T[]) Array.newInstance(zero.getClass(), n);
        java.util.Arrays.fill(a, zero);
        return a;
    }

    public ValueProvider<T> getField() {
        return field;
    }

    /**
     * Returns the same object as getField, including any override of it in a subclass.
     */
    public ValueProvider<T> getDecomposition() {
        return getField();
    }

    /**
     * Compares the counts the subclass reports, so 3 x 3 is square and 2 x 3 is not; firstEntry
     * relies on this check.
     */
    public boolean isSquare() {
        return getRowCount() == getColumnCount();
    }

    // ---- checks

    protected void checkRowIndex(final int row) throws IndexOutOfRangeException {
        // Valid rows run from 0 to getRowCount() - 1; with 4 rows, both -1 and 4 throw, and the
        // message carries that range.
        if (row < 0 || row >= getRowCount()) {
            throw new IndexOutOfRangeException(ErrorMessages4.INDEX_OUT_OF_RANGE, row, 0, getRowCount() - 1);
        }
    }

    protected void checkColumnIndex(final int column) throws IndexOutOfRangeException {
        if (column < 0 || column >= getColumnCount()) {
            throw new IndexOutOfRangeException(ErrorMessages4.INDEX_OUT_OF_RANGE, column, 0, getColumnCount() - 1);
        }
    }

    protected void checkRegion(final int startRow, final int endRow, final int startColumn, final int endColumn)
            throws IndexOutOfRangeException {
        // Bounds come first, then order. With 5 rows, (2, 1) passes both bound checks and then
        // throws because the end row comes before the start row. A one-row or one-column region
        // has equal start and end.
        checkRowIndex(startRow);
        checkRowIndex(endRow);
        if (endRow < startRow) {
            throw new IndexOutOfRangeException(ErrorMessages4.INDEX_OUT_OF_RANGE, endRow, startRow, getRowCount() - 1);
        }
        checkColumnIndex(startColumn);
        checkColumnIndex(endColumn);
        if (endColumn < startColumn) {
            throw new IndexOutOfRangeException(ErrorMessages4.INDEX_OUT_OF_RANGE, endColumn, startColumn,
                    getColumnCount() - 1);
        }
    }

    /**
     * Both counts must match exactly, so a 2 x 3 and a 3 x 2 matrix are rejected even though they
     * hold the same number of entries.
     */
    protected void checkAddCompatible(final Matrix2<T> m) throws IllegalArgumentException {
        if (getRowCount() != m.getRowCount() || getColumnCount() != m.getColumnCount()) {
            throw ExceptionFactory.create(LocalizedFormat.MATRIX_DIMENSION_MISMATCH, getRowCount(),
                    getColumnCount(), m.getRowCount(), m.getColumnCount());
        }
    }

    protected void checkElementwiseCompatible(final Matrix2<T> m) throws IllegalArgumentException {
        // Element-wise operations need the same shapes as addition, so this only delegates.
        checkAddCompatible(m);
    }

    protected void checkMultiplyCompatible(final Matrix2<T> m) throws IllegalArgumentException {
        // The inner sizes must agree: 2 x 3 times 3 x 4 passes and yields 2 x 4, while 2 x 3 times
        // 2 x 3 throws.
        if (getColumnCount() != m.getRowCount()) {
            throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH, m.getRowCount(), getColumnCount());
        }
    }

    // ---- entries

    public T getElement(final int row, final int col) throws IndexOutOfRangeException {
        // getElement and getEntry call each other, so a subclass must override at least one of
        // them; with neither overridden, any read recurses until StackOverflowError.
        return getEntry(row, col);
    }

    public T getEntry(final int row, final int col) throws IndexOutOfRangeException {
        return getElement(row, col);
    }

    public void setElement(final int row, final int col, final T value) throws IndexOutOfRangeException {
        // setElement and setEntryAt delegate to each other in the same way, so a subclass must
        // override one of them or every write recurses without end.
        setEntryAt(row, col, value);
    }

    public void setEntryAt(final int row, final int col, final T value) throws IndexOutOfRangeException {
        setElement(row, col, value);
    }

    /** Adds the value to the entry. */
    public void setEntry(final int row, final int col, final T value) throws IndexOutOfRangeException {
        // Reads, combines and writes back: the old value comes from getElement and the sum goes
        // through setElement, so the index is checked only as far as the subclass accessors check
        // it. For an entry of 2 and a value of 3 the entry becomes 5.
        setElement(row, col, getElement(row, col).add(value));
    }

    /** Multiplies the entry by the value. */
    public void setEntry2(final int row, final int col, final T value) throws IndexOutOfRangeException {
        // For an entry of 2 and a value of 3 the entry becomes 6.
        setElement(row, col, getElement(row, col).multiply(value));
    }

    /** The trace. */
    public T firstEntry() throws DimensionException {
        // A non-square matrix has no trace here and throws DimensionException carrying both
        // counts.
        if (!isSquare()) {
            throw new DimensionException(getRowCount(), getColumnCount());
        }
        T trace = getField().getZero();
        // Sums the diagonal from the field's zero: for [[1, 2], [3, 4]] the steps are 0 + 1 = 1,
        // then 1 + 4 = 5.
        for (int i = 0; i < getRowCount(); ++i) {
            trace = trace.add(getElement(i, i));
        }
        return trace;
    }

    // ---- new matrices

    public Matrix2<T> createMatrix(final int rows, final int cols) throws IllegalArgumentException {
        // createMatrix and resize delegate to each other, so the subclass must override one of
        // them; every result matrix built in this class comes from here.
        return resize(rows, cols);
    }

    public Matrix2<T> resize(final int rows, final int cols) {
        return createMatrix(rows, cols);
    }

    public Matrix2<T> copy() {
        // The copy is filled entry by entry through setElement of the matrix that createMatrix
        // returns; the entry objects themselves are shared, not cloned.
        final Matrix2<T> out = createMatrix(getRowCount(), getColumnCount());
        for (int i = 0; i < getRowCount(); ++i) {
            for (int j = 0; j < getColumnCount(); ++j) {
                out.setElement(i, j, getElement(i, j));
            }
        }
        return out;
    }

    public Matrix2<T> transpose() {
        // The result is created with the counts swapped (a 2 x 3 matrix gives 3 x 2). A read-only
        // row-wise walk over every entry of this matrix then hands each entry to a
        // ReversedDispatcher built over the result.
        final Matrix2<T> out = createMatrix(getColumnCount(), getRowCount());
        evaluateCopy(new ReversedDispatcher(this, getField().getZero(), out));
        return out;
    }

    public T[][] toArray() {
        // Returns a new array of rows, so changing it leaves the matrix as it was; the entries are
        // the objects that getElement returns.
        final T[][] out = newElements(getField(), getRowCount(), getColumnCount());
        for (int i = 0; i < getRowCount(); ++i) {
            for (int j = 0; j < getColumnCount(); ++j) {
                out[i][j] = getElement(i, j);
            }
        }
        return out;
    }

    // ---- arithmetic

    private Matrix2<T> combine(final Matrix2<T> m, final boolean add) {
        // The shape is checked before the result is created, so a mismatch allocates nothing. The
        // flag picks the operation for each entry, add for true and subtract for false: for [[5]]
        // and [[2]] that gives [[7]] or [[3]].
        checkAddCompatible(m);
        final Matrix2<T> out = createMatrix(getRowCount(), getColumnCount());
        for (int i = 0; i < getRowCount(); ++i) {
            for (int j = 0; j < getColumnCount(); ++j) {
                final T a = getElement(i, j);
                final T b = m.getEntry(i, j);
                out.setElement(i, j, add ? a.add(b) : a.subtract(b));
            }
        }
        return out;
    }

    public Matrix2<T> add(final Matrix2<T> m) throws IllegalArgumentException {
        return combine(m, true);
    }

    public Matrix2<T> subtract(final Matrix2<T> m) throws IllegalArgumentException {
        return combine(m, false);
    }

    /** The difference of the matrices. */
    public Matrix2<T> multiplyElementwise(final Matrix2<T> m) throws IllegalArgumentException {
        // Delegates to subtract; for [[5, 6]] and [[2, 2]] the result is [[3, 4]].
        return subtract(m);
    }

    /** The product this times m. */
    public Matrix2<T> multiply(final Matrix2<T> m) throws IllegalArgumentException {
        // Each result entry (i, j) is the dot product of row i of this matrix with column j of m,
        // summed from the field's zero: for [[1, 2]] times [[3], [4]] it is 0 + 1*3 + 2*4 = 11.
        // The cost is rows x m's columns x n pairs of getElement and getEntry calls.
        checkMultiplyCompatible(m);
        final int n = getColumnCount();
        final Matrix2<T> out = createMatrix(getRowCount(), m.getColumnCount());
        for (int i = 0; i < getRowCount(); ++i) {
            for (int j = 0; j < m.getColumnCount(); ++j) {
                T sum = getField().getZero();
                for (int k = 0; k < n; ++k) {
                    sum = sum.add(getElement(i, k).multiply(m.getEntry(k, j)));
                }
                out.setElement(i, j, sum);
            }
        }
        return out;
    }

    /** The product this times m. */
    public Matrix2<T> divide(final Matrix2<T> m) throws IllegalArgumentException {
        // Delegates to multiply, with the same compatibility check and the same result.
        return multiply(m);
    }

    /** Adds the value to every entry. */
    public Matrix2<T> fill(final T a) {
        // Builds a new matrix and leaves this one as it was; for [[1, 2]] and 3 the result is [[4,
        // 5]].
        final Matrix2<T> out = createMatrix(getRowCount(), getColumnCount());
        for (int i = 0; i < getRowCount(); ++i) {
            for (int j = 0; j < getColumnCount(); ++j) {
                out.setElement(i, j, getElement(i, j).add(a));
            }
        }
        return out;
    }

    /** Multiplies every entry by the value. */
    public Matrix2<T> fillCopy(final T a) {
        // Also builds a new matrix: [[1, 2]] with 3 gives [[3, 6]].
        final Matrix2<T> out = createMatrix(getRowCount(), getColumnCount());
        for (int i = 0; i < getRowCount(); ++i) {
            for (int j = 0; j < getColumnCount(); ++j) {
                out.setElement(i, j, getElement(i, j).multiply(a));
            }
        }
        return out;
    }

    /** The product v times this (v has one element a row). */
    public T[] multiplyVector(final T[] v) throws IllegalArgumentException {
        // v needs one element per row, and the result has one element per column, each the sum
        // over i of entry (i, j) times v[i]. For [[1, 2], [3, 4]] and v = [1, 1] the result is [4,
        // 6].
        if (v.length != getRowCount()) {
            throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH, v.length, getRowCount());
        }
        final T[] out = newRowArray(getField(), getColumnCount());
        for (int j = 0; j < getColumnCount(); ++j) {
            T sum = getField().getZero();
            for (int i = 0; i < getRowCount(); ++i) {
                sum = sum.add(getElement(i, j).multiply(v[i]));
            }
            out[j] = sum;
        }
        return out;
    }

    /** The product this times v (v has one element a column). */
    public T[] multiplyRowVector(final T[] v) throws IllegalArgumentException {
        // v needs one element per column, and each result element is the dot product of one row
        // with v. For [[1, 2], [3, 4]] and v = [1, 1] the result is [3, 7].
        if (v.length != getColumnCount()) {
            throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH, v.length, getColumnCount());
        }
        final T[] out = newRowArray(getField(), getRowCount());
        for (int i = 0; i < getRowCount(); ++i) {
            T sum = getField().getZero();
            for (int j = 0; j < getColumnCount(); ++j) {
                sum = sum.add(getElement(i, j).multiply(v[j]));
            }
            out[i] = sum;
        }
        return out;
    }

    /**
     * Same product and the same length check as multiplyRowVector.
     */
    public T[] applyRow(final T[] v) throws IllegalArgumentException {
        return multiplyRowVector(v);
    }

    public Vector2<T> applyVector(final Vector2<T> v) throws IllegalArgumentException {
        // Multiplies with the matrix on the left and builds a FieldVector from the product array,
        // so the vector's length must equal the column count.
        return new FieldVector<T>(multiplyRowVector(v.toArray()), false);
    }

    public Vector2<T> applyVectorCopy(final Vector2<T> v) throws IllegalArgumentException {
        // Uses multiplyVector, which puts the vector on the left, so its length must equal the row
        // count.
        return new FieldVector<T>(multiplyVector(v.toArray()), false);
    }

    // ---- rows, columns, parts

    public T[] getRow(final int row) throws IndexOutOfRangeException {
        // The index is checked before the array is built. The array returned is new, so writing to
        // it does not change the matrix.
        checkRowIndex(row);
        final T[] out = newRowArray(getField(), getColumnCount());
        for (int j = 0; j < out.length; ++j) {
            out[j] = getElement(row, j);
        }
        return out;
    }

    public T[] getRowCopy(final int row) throws IndexOutOfRangeException {
        return getRow(row);
    }

    private T[] getColumn(final int column) throws IndexOutOfRangeException {
        // Column counterpart of getRow; the array has one element per row.
        checkColumnIndex(column);
        final T[] out = newRowArray(getField(), getRowCount());
        for (int i = 0; i < out.length; ++i) {
            out[i] = getElement(i, column);
        }
        return out;
    }

    public void setRow(final int row, final T[] data) throws IndexOutOfRangeException {
        // Both the index and the length are checked before the first write, so a rejected call
        // leaves the row as it was.
        checkRowIndex(row);
        if (data.length != getColumnCount()) {
            throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH, data.length, getColumnCount());
        }
        for (int j = 0; j < data.length; ++j) {
            setElement(row, j, data[j]);
        }
    }

    public void setRowArray(final int row, final T[] data) throws IndexOutOfRangeException {
        setRow(row, data);
    }

    private void setColumn(final int column, final T[] data) throws IndexOutOfRangeException {
        // The length must equal the row count, and both checks run before any entry is written.
        checkColumnIndex(column);
        if (data.length != getRowCount()) {
            throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH, data.length, getRowCount());
        }
        for (int i = 0; i < data.length; ++i) {
            setElement(i, column, data[i]);
        }
    }

    /** The column as a vector. */
    public Vector2<T> getVector(final int column) throws IndexOutOfRangeException {
        // Builds the FieldVector from a newly copied column array.
        return new FieldVector<T>(getColumn(column), false);
    }

    /** The row as a vector. */
    public Vector2<T> getVectorCopy(final int row) throws IndexOutOfRangeException {
        return new FieldVector<T>(getRow(row), false);
    }

    public void setVector(final int column, final Vector2<T> v) throws IndexOutOfRangeException {
        // The vector's length must equal the row count, as setColumn requires.
        setColumn(column, v.toArray());
    }

    public void setVectorAt(final int row, final Vector2<T> v) throws IndexOutOfRangeException {
        // The vector's length must equal the column count, as setRow requires.
        setRow(row, v.toArray());
    }

    /** Sets the row from a one-row matrix. */
    public void setBlock(final int row, final Matrix2<T> m) throws IndexOutOfRangeException {
        // Only m's row count is checked here; setRow then rejects m unless its column count equals
        // this matrix's column count.
        if (m.getRowCount() != 1) {
            throw ExceptionFactory.create(LocalizedFormat.MATRIX_DIMENSION_MISMATCH, m.getRowCount(),
                    m.getColumnCount(), 1, getColumnCount());
        }
        setRow(row, m.getRow(0));
    }

    /** Writes the matrix from the first column of the given row on. */
    public void setRowBlock(final int row, final Matrix2<T> m) throws IndexOutOfRangeException {
        // Copies m through toArray and writes its rows from (row, 0) on, so m must fit below and
        // to the right of that corner or checkRegion throws.
        setFromArray(m.toArray(), row, 0);
    }

    /** Writes the array from the given row and column on. */
    public void setFromArray(final T[][] values, final int row, final int column) throws IndexOutOfRangeException {
        // Empty input throws before the region is checked.
        if (values.length == 0 || values[0].length == 0) {
            throw ExceptionFactory.create(ErrorMessages4.NO_DATA);
        }
        // The region is sized from the first row: a 2 x 3 array written at (1, 1) must fit rows 1
        // to 2 and columns 1 to 3.
        checkRegion(row, row + values.length - 1, column, column + values[0].length - 1);
        for (int i = 0; i < values.length; ++i) {
            if (values[i].length != values[0].length) {
                throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH, values[i].length, values[0].length);
            }
            for (int j = 0; j < values[i].length; ++j) {
                setElement(row + i, column + j, values[i][j]);
            }
        }
    }

    /**
     * Delegates to setFromArray.
     */
    public void setfromArray(final T[][] values, final int row, final int column) throws IndexOutOfRangeException {
        setFromArray(values, row, column);
    }

    /** The part between the corners (start row, start column) and (end row, end column). */
    public Matrix2<T> submatrix(final int startRow, final int startColumn, final int endRow, final int endColumn)
            throws IndexOutOfRangeException {
        // The argument order differs from checkRegion, giving the corners (start row, start
        // column) first and then (end row, end column). submatrix(1, 0, 2, 1) of a 3 x 3 matrix
        // gives the 2 x 2 block of rows 1 to 2 and columns 0 to 1.
        checkRegion(startRow, endRow, startColumn, endColumn);
        final Matrix2<T> out = createMatrix(endRow - startRow + 1, endColumn - startColumn + 1);
        for (int i = startRow; i <= endRow; ++i) {
            for (int j = startColumn; j <= endColumn; ++j) {
                out.setElement(i - startRow, j - startColumn, getElement(i, j));
            }
        }
        return out;
    }

    /** The first n rows. */
    public Matrix2<T> leadingRows(final int n) throws IndexOutOfRangeException {
        // n must be between 1 and the row count; n = 0 makes the end row -1, which checkRegion
        // rejects.
        return submatrix(0, 0, n - 1, getColumnCount() - 1);
    }

    /** The columns from the given one on. */
    public Matrix2<T> columnsFrom(final int column) throws IndexOutOfRangeException {
        // column must be a valid index; the result keeps every row.
        return submatrix(0, column, getRowCount() - 1, getColumnCount() - 1);
    }

    /** The entries at the given rows and columns. */
    public Matrix2<T> select(final int[] rows, final int[] columns) throws IndexOutOfRangeException {
        // Every index is checked before the result is built; repeated indices pass these checks.
        for (final int row : rows) {
            checkRowIndex(row);
        }
        for (final int column : columns) {
            checkColumnIndex(column);
        }
        final Matrix2<T> out = createMatrix(rows.length, columns.length);
        // The result is filled by out's own reduce walk, with a visitor built over this matrix and
        // the two index arrays.
        out.reduce(new IndexedMatrixView(this, getField().getZero(), rows, columns));
        return out;
    }

    /** Copies the region (start row, end row, start column, end column) into the array. */
    public void setSubmatrix(final int startRow, final int endRow, final int startColumn, final int endColumn,
                             final T[][] destination) throws IndexOutOfRangeException, IllegalArgumentException {
        checkRegion(startRow, endRow, startColumn, endColumn);
        // destination needs at least as many rows as the region, and its first row at least as
        // many columns; larger arrays pass the check.
        if (destination.length < endRow - startRow + 1 || destination[0].length < endColumn - startColumn + 1) {
            throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH, destination.length,
                    endRow - startRow + 1);
        }
        // The copy is a read-only row-wise walk of the region, with a GridVisitor built over the
        // destination.
        evaluateRegion(new GridVisitor(this, getField().getZero(), destination), startRow, endRow, startColumn,
                endColumn);
    }

    /** Copies the entries at the given rows and columns into the array. */
    public void setSubmatrixAt(final int[] rows, final int[] columns, final T[][] destination)
            throws IndexOutOfRangeException, IllegalArgumentException {
        if (destination.length < rows.length || destination[0].length < columns.length) {
            throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH, destination.length, rows.length);
        }
        // For rows {2, 0} and columns {1}, destination[0][0] receives entry (2, 1) and
        // destination[1][0] receives entry (0, 1).
        for (int i = 0; i < rows.length; ++i) {
            for (int j = 0; j < columns.length; ++j) {
                destination[i][j] = getEntry(rows[i], columns[j]);
            }
        }
    }

    // ---- walks that may change the entries

    /** Row by row. */
    public T traverseRowwise(final TileAccessor<T> v) throws ExceptionWrapper {
        // Covers the whole matrix, rows 0 to getRowCount() - 1 and columns 0 to getColumnCount() -
        // 1.
        return evaluateAt(v, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    /** Column by column. */
    public T traverseColumnwise(final TileAccessor<T> v) throws ExceptionWrapper {
        return reduceRegion(v, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    /** The region row by row. */
    public T evaluateAt(final TileAccessor<T> v, final int startRow, final int endRow, final int startColumn,
                        final int endColumn) throws IndexOutOfRangeException, ExceptionWrapper {
        checkRegion(startRow, endRow, startColumn, endColumn);
        // The visitor learns the full size and the region before its first setTile call. Each
        // entry is then replaced by what setTile returns for its old value, with i as the outer
        // loop, so a 2 x 2 matrix is visited at (0,0), (0,1), (1,0), (1,1). getTile gives the
        // result of the walk.
        v.setRegion(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
        for (int i = startRow; i <= endRow; ++i) {
            for (int j = startColumn; j <= endColumn; ++j) {
                setElement(i, j, v.setTile(i, j, getElement(i, j)));
            }
        }
        return v.getTile();
    }

    /** The region column by column. */
    public T reduceRegion(final TileAccessor<T> v, final int startRow, final int endRow, final int startColumn,
                          final int endColumn) throws IndexOutOfRangeException, ExceptionWrapper {
        checkRegion(startRow, endRow, startColumn, endColumn);
        v.setRegion(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
        // Same contract as evaluateAt, but j is the outer loop, so a 2 x 2 matrix is visited at
        // (0,0), (1,0), (0,1), (1,1).
        for (int j = startColumn; j <= endColumn; ++j) {
            for (int i = startRow; i <= endRow; ++i) {
                setElement(i, j, v.setTile(i, j, getElement(i, j)));
            }
        }
        return v.getTile();
    }

    /**
     * Same walk as traverseRowwise.
     */
    public T reduce(final TileAccessor<T> v) throws ExceptionWrapper {
        return traverseRowwise(v);
    }

    /**
     * Same walk as traverseColumnwise, so the order is column by column.
     */
    public T reduceLeft(final TileAccessor<T> v) throws ExceptionWrapper {
        return traverseColumnwise(v);
    }

    /**
     * Same row-wise walk as reduce.
     */
    public T reduceAll(final TileAccessor<T> v) throws ExceptionWrapper {
        return traverseRowwise(v);
    }

    /**
     * Row-wise region walk, identical to evaluateAt.
     */
    public T reduceRegionAll(final TileAccessor<T> v, final int startRow, final int endRow, final int startColumn,
                             final int endColumn) throws IndexOutOfRangeException, ExceptionWrapper {
        return evaluateAt(v, startRow, endRow, startColumn, endColumn);
    }

    // ---- walks that only read the entries

    /** Row by row. */
    public T evaluateCopy(final ShapeSink<T> sink) throws ExceptionWrapper {
        return evaluateRegion(sink, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    /** Column by column. */
    public T forEachElement(final ShapeSink<T> sink) throws ExceptionWrapper {
        return fold(sink, 0, getRowCount() - 1, 0, getColumnCount() - 1);
    }

    /** The region row by row. */
    public T evaluateRegion(final ShapeSink<T> sink, final int startRow, final int endRow, final int startColumn,
                            final int endColumn) throws IndexOutOfRangeException, ExceptionWrapper {
        checkRegion(startRow, endRow, startColumn, endColumn);
        // setRect gives the sink the full size and the region before the first insert. Each entry
        // is only passed to insert and never written back, and getRoot supplies the result.
        sink.setRect(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
        for (int i = startRow; i <= endRow; ++i) {
            for (int j = startColumn; j <= endColumn; ++j) {
                sink.insert(i, j, getElement(i, j));
            }
        }
        return sink.getRoot();
    }

    /** The region column by column. */
    public T fold(final ShapeSink<T> sink, final int startRow, final int endRow, final int startColumn,
                  final int endColumn) throws IndexOutOfRangeException, ExceptionWrapper {
        checkRegion(startRow, endRow, startColumn, endColumn);
        sink.setRect(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
        // Column-major order; the read-only counterpart of reduceRegion.
        for (int j = startColumn; j <= endColumn; ++j) {
            for (int i = startRow; i <= endRow; ++i) {
                sink.insert(i, j, getElement(i, j));
            }
        }
        return sink.getRoot();
    }

    /**
     * Same row-wise read-only walk as evaluateCopy.
     */
    public T evaluate(final ShapeSink<T> sink) throws ExceptionWrapper {
        return evaluateCopy(sink);
    }

    /**
     * Same column-wise read-only walk as forEachElement.
     */
    public T projectFirst(final ShapeSink<T> sink) throws ExceptionWrapper {
        return forEachElement(sink);
    }

    /**
     * Same as evaluateRegion, with the same region checks and row-wise order.
     */
    public T project(final ShapeSink<T> sink, final int startRow, final int endRow, final int startColumn,
                     final int endColumn) throws IndexOutOfRangeException, ExceptionWrapper {
        return evaluateRegion(sink, startRow, endRow, startColumn, endColumn);
    }
}
