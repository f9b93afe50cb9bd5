/*
 * Builds real-matrix operations entirely from a subclass's getRows, getColumns, getEntry, setEntry
 * and newInstance. Methods that return a matrix fill one made by newInstance, so results have the
 * subclass's kind. addToEntry, multiplyEntry, the set*Vector and setColumn methods, and walk with
 * a GridSample change this matrix in place. Size and index checks go through MatrixFactory or a
 * DimensionMismatchException before any loop runs, and the loops visit entries row by row.
 */
package unnamed;

/**
 * Base of the real matrices: a subclass gives its size (getRows, getColumns), getEntry, setEntry
 * and newInstance; the rest of the matrix operations are done here through them. plus and minus
 * are the sum and the difference.
 */
public abstract class AbstractMatrix implements Matrix5 {

    /**
     * This constructor does no size check; a subclass that uses it must validate its own size.
     */
    protected AbstractMatrix() {
    }

    /**
     * @param rows number of rows (positive)
     * @param columns number of columns (positive)
     */
    protected AbstractMatrix(final int rows, final int columns) throws IllegalArgumentException {
        // This constructor only validates and stores nothing; for example, (0, 3) throws. The size
        // is always taken later from the subclass's getRows and getColumns.
        if (rows <= 0 || columns <= 0) {
            throw ExceptionFactory.create(ErrorMessages4.NOT_POSITIVE_SIZE, rows, columns);
        }
    }

    public abstract int getRows();

    public abstract int getColumns();

    public abstract double getEntry(int row, int column);

    public abstract void setEntry(int row, int column, double value);

    /** A zero matrix of the same kind. */
    public abstract AbstractMatrix newInstance(int rows, int columns) throws IllegalArgumentException;

    /**
     * newInstance gives a zero matrix of the same size, and every entry is then copied across with
     * getEntry and setEntry.
     */
    public AbstractMatrix copy() {
        final AbstractMatrix out = newInstance(getRows(), getColumns());
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < getColumns(); j++) {
                out.setEntry(i, j, getEntry(i, j));
            }
        }
        return out;
    }

    public int getRowCount() {
        return getRows();
    }

    public int getColumnCount() {
        return getColumns();
    }

    public int getRowDimension() {
        return getRows();
    }

    public int getColumnDimension() {
        return getColumns();
    }

    /**
     * Only a square matrix has a dimension; a 2x3 matrix throws DimensionException with 2 and 3.
     */
    public int getDimension() {
        if (!isSquare()) {
            throw new DimensionException(getRows(), getColumns());
        }
        return getRows();
    }

    public boolean isSquare() {
        return getRows() == getColumns();
    }

    /**
     * This is read-modify-write through getEntry and setEntry, so any index check is whatever the
     * subclass does there.
     */
    public void addToEntry(final int row, final int column, final double increment) {
        setEntry(row, column, getEntry(row, column) + increment);
    }

    public void multiplyEntry(final int row, final int column, final double factor) {
        setEntry(row, column, getEntry(row, column) * factor);
    }

    /**
     * Each call builds a new rows-by-columns array from getEntry; toArray returns the same result.
     */
    public double[][] getData() {
        final double[][] out = new double[getRows()][getColumns()];
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < getColumns(); j++) {
                out[i][j] = getEntry(i, j);
            }
        }
        return out;
    }

    public double[][] toArray() {
        return getData();
    }

    /**
     * The result has the sizes swapped, with (i, j) placed at (j, i); for a 2x3 matrix, entry (0,
     * 2) ends up at (2, 0) of a 3x2 result.
     */
    public Matrix5 transpose() {
        final AbstractMatrix out = newInstance(getColumns(), getRows());
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < getColumns(); j++) {
                out.setEntry(j, i, getEntry(i, j));
            }
        }
        return out;
    }

    /** The sum. */
    public Matrix5 plus(final Matrix5 m) throws IllegalArgumentException {
        // The size check runs before newInstance, so a mismatch throws before any result is made.
        MatrixFactory.checkSameSize(this, m);
        final AbstractMatrix out = newInstance(getRows(), getColumns());
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < getColumns(); j++) {
                out.setEntry(i, j, getEntry(i, j) + m.getEntry(i, j));
            }
        }
        return out;
    }

    /** The difference. */
    public Matrix5 minus(final Matrix5 m) throws IllegalArgumentException {
        MatrixFactory.checkSameSize(this, m);
        final AbstractMatrix out = newInstance(getRows(), getColumns());
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < getColumns(); j++) {
                out.setEntry(i, j, getEntry(i, j) - m.getEntry(i, j));
            }
        }
        return out;
    }

    public Matrix5 add(final Matrix5 m) {
        return plus(m);
    }

    /**
     * The result is rows of this by columns of m, and each entry is the sum over k of this(i, k)
     * times m(k, j). For example, 2x3 times 3x4 gives 2x4, with three products for each entry. The
     * k loop trusts checkMultiplicable to have matched m's row count.
     */
    public Matrix5 multiply(final Matrix5 m) {
        MatrixFactory.checkMultiplicable(this, m);
        final AbstractMatrix out = newInstance(getRows(), m.getColumnCount());
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < m.getColumnCount(); j++) {
                double sum = 0;
                for (int k = 0; k < getColumns(); k++) {
                    sum += getEntry(i, k) * m.getEntry(k, j);
                }
                out.setEntry(i, j, sum);
            }
        }
        return out;
    }

    /**
     * v must have one value per column, and the result has one value per row. For example, [[1,
     * 2], [3, 4]] applied to [1, 1] gives [3, 7].
     */
    public double[] operate(final double[] v) {
        if (v.length != getColumns()) {
            throw new DimensionMismatchException(v.length, getColumns());
        }
        final double[] out = new double[getRows()];
        for (int i = 0; i < out.length; i++) {
            double sum = 0;
            for (int j = 0; j < v.length; j++) {
                sum += getEntry(i, j) * v[j];
            }
            out[i] = sum;
        }
        return out;
    }

    /**
     * The work is done by operate on v's flat array, and the result is wrapped in an
     * ArrayRealVector.
     */
    public Matrix3 operateOn(final Matrix3 v) {
        return new ArrayRealVector(operate(v.toFlatArray()), false);
    }

    public Matrix3 multiply(final Matrix3 v) {
        return operateOn(v);
    }

    /**
     * Only the vector's length is checked here; the column index reaches setEntry unchecked.
     */
    public void setColumnVector(final int column, final ArrayRealVector vector) {
        if (vector.getDimension() != getRows()) {
            throw new DimensionMismatchException(vector.getDimension(), getRows());
        }
        for (int i = 0; i < getRows(); i++) {
            setEntry(i, column, vector.getEntry(i));
        }
    }

    public void setRowVector(final int row, final ArrayRealVector vector) {
        if (vector.getDimension() != getColumns()) {
            throw new DimensionMismatchException(vector.getDimension(), getColumns());
        }
        for (int j = 0; j < getColumns(); j++) {
            setEntry(row, j, vector.getEntry(j));
        }
    }

    /**
     * The vector's row count must equal this matrix's row count, and row i takes the vector's
     * getRow(i) value.
     */
    public void setColumn(final int column, final Matrix3 vector) {
        if (vector.getRowCount() != getRows()) {
            throw new DimensionMismatchException(vector.getRowCount(), getRows());
        }
        for (int i = 0; i < getRows(); i++) {
            setEntry(i, column, vector.getRow(i));
        }
    }

    public Matrix3 getColumn(final int column) {
        MatrixFactory.checkColumnIndex(this, column);
        final double[] out = new double[getRows()];
        for (int i = 0; i < out.length; i++) {
            out[i] = getEntry(i, column);
        }
        return new ArrayRealVector(out, false);
    }

    /**
     * All four bounds are inclusive and are checked before their order. For example, rows 1..2 and
     * columns 0..1 give a 2x2 result, while endRow below startRow throws.
     */
    public Matrix5 getSubMatrix(final int startRow, final int endRow, final int startColumn, final int endColumn) {
        MatrixFactory.checkRowIndex(this, startRow);
        MatrixFactory.checkRowIndex(this, endRow);
        MatrixFactory.checkColumnIndex(this, startColumn);
        MatrixFactory.checkColumnIndex(this, endColumn);
        if (endRow < startRow || endColumn < startColumn) {
            throw ExceptionFactory.create(ErrorMessages4.OUT_OF_RANGE, startRow, endRow, startColumn, endColumn);
        }
        final AbstractMatrix out = newInstance(endRow - startRow + 1, endColumn - startColumn + 1);
        for (int i = startRow; i <= endRow; i++) {
            for (int j = startColumn; j <= endColumn; j++) {
                out.setEntry(i - startRow, j - startColumn, getEntry(i, j));
            }
        }
        return out;
    }

    /** The entries at the given rows and columns. */
    public Matrix5 getSubMatrix(final int[] rows, final int[] columns) {
        // Each index is checked, but repeats are allowed. The result is rows.length by
        // columns.length and is filled by walking it with a PairIndexedFunction over this matrix
        // and the index arrays.
        for (final int row : rows) {
            MatrixFactory.checkRowIndex(this, row);
        }
        for (final int column : columns) {
            MatrixFactory.checkColumnIndex(this, column);
        }
        final AbstractMatrix out = newInstance(rows.length, columns.length);
        out.walk(new PairIndexedFunction(this, rows, columns));
        return out;
    }

    /**
     * Sets every entry, row by row, to what the visitor gives for it; setRegion(rows, columns, 0,
     * rows - 1, 0, columns - 1) first. Gives back the visitor's getScale().
     */
    public double walk(final GridSample visitor) {
        // setRegion runs before the first valueAt call, and the region always covers the whole
        // matrix. getScale is read only after every entry has been replaced.
        visitor.setRegion(getRows(), getColumns(), 0, getRows() - 1, 0, getColumns() - 1);
        for (int i = 0; i < getRows(); i++) {
            for (int j = 0; j < getColumns(); j++) {
                setEntry(i, j, visitor.valueAt(i, j, getEntry(i, j)));
            }
        }
        return visitor.getScale();
    }

    /**
     * This method reads the entries and never changes them. The bounds are inclusive and checked,
     * and begin is called before the first set. If an end is below its start, no entries are
     * visited.
     */
    public void walk(final MatrixVisitor visitor, final int startRow, final int endRow, final int startColumn,
                     final int endColumn) {
        MatrixFactory.checkRowIndex(this, startRow);
        MatrixFactory.checkRowIndex(this, endRow);
        MatrixFactory.checkColumnIndex(this, startColumn);
        MatrixFactory.checkColumnIndex(this, endColumn);
        visitor.begin(getRows(), getColumns(), startRow, endRow, startColumn, endColumn);
        for (int i = startRow; i <= endRow; i++) {
            for (int j = startColumn; j <= endColumn; j++) {
                visitor.set(i, j, getEntry(i, j));
            }
        }
    }
}
