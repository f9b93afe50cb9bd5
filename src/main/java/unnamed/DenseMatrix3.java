/*
 * Keeps a rectangular matrix of doubles as an array of rows and offers element access, copies,
 * transposition, sums, products and visitor walks. The constructors require at least one row and
 * one column and equal row lengths, so every method may read data[0] for the column count.
 * Transpose, add, multiply and getSubMatrix build their results in fresh arrays and wrap them
 * without a second copy. Each index-taking accessor goes through checkIndex, which counts rows and
 * columns from zero.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A real matrix stored in a two-dimensional array.
 */
public class DenseMatrix3 implements Matrix5, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Rows of the matrix; all rows have the same length, fixed at construction.
     */
    private final double[][] data;

    /** A zero matrix. */
    public DenseMatrix3(int rows, int columns) {
        // Zero or negative sizes are refused; Java fills the new array with zeros.
        if (rows <= 0 || columns <= 0) {
            throw ExceptionFactory.create(ErrorMessages4.NOT_POSITIVE_SIZE, rows, columns);
        }
        data = new double[rows][columns];
    }

    /** A matrix holding a copy of the elements. */
    public DenseMatrix3(double[][] d) {
        this(d, true);
    }

    /** A matrix holding the elements, copied or not. */
    public DenseMatrix3(double[][] d, boolean copyArray) {
        // Empty input is refused before row lengths are compared, so d[0] exists in the loop
        // below.
        if (d.length == 0 || d[0].length == 0) {
            throw ExceptionFactory.create(ErrorMessages4.NO_DATA);
        }
        // Every row must match the first row's length: an input whose two rows have lengths 3 and
        // 2 throws with (2, 3).
        for (double[] row : d) {
            if (row.length != d[0].length) {
                throw new DimensionMismatchException(row.length, d[0].length);
            }
        }
        // Copying clones each row, so later changes to the caller's arrays do not reach this
        // matrix; without copying, the matrix shares them.
        if (copyArray) {
            data = new double[d.length][];
            for (int i = 0; i < d.length; i++) {
                data[i] = d[i].clone();
            }
        } else {
            data = d;
        }
    }

    /** The elements themselves (not a copy). */
    public double[][] getDataRef() {
        // Writes into the returned rows change this matrix.
        return data;
    }

    @Override
    public int getRowCount() {
        return data.length;
    }

    @Override
    public int getColumnCount() {
        // Row 0 always exists, because the constructors refuse empty data.
        return data[0].length;
    }

    @Override
    public int getRowDimension() {
        return getRowCount();
    }

    @Override
    public int getColumnDimension() {
        return getColumnCount();
    }

    @Override
    public int getDimension() {
        // A 2 by 3 matrix throws here; a 3 by 3 one gives 3.
        if (!isSquare()) {
            throw new DimensionException(getRowCount(), getColumnCount());
        }
        return getRowCount();
    }

    @Override
    public double getEntry(int row, int column) {
        checkIndex(row, column);
        return data[row][column];
    }

    @Override
    public void setEntry(int row, int column, double value) {
        checkIndex(row, column);
        data[row][column] = value;
    }

    @Override
    public void addToEntry(int row, int column, double increment) {
        checkIndex(row, column);
        data[row][column] += increment;
    }

    private void checkIndex(int row, int column) {
        // Indices start at zero, so row 2 of a 2 by 2 matrix is out of range and throws with both
        // indices and both sizes.
        if (row < 0 || row >= getRowCount() || column < 0 || column >= getColumnCount()) {
            throw new IndexOutOfRangeException(ErrorMessages4.OUT_OF_RANGE, row, column, getRowCount(),
                    getColumnCount());
        }
    }

    @Override
    public double[][] getData() {
        // Each row is cloned, so the caller can change the result without touching this matrix.
        double[][] out = new double[data.length][];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[i].clone();
        }
        return out;
    }

    @Override
    public double[][] toArray() {
        return getData();
    }

    @Override
    public boolean isSquare() {
        return getRowCount() == getColumnCount();
    }

    @Override
    public Matrix5 transpose() {
        // Entry (i, j) goes to (j, i), so a 2 by 3 matrix gives a 3 by 2 one.
        double[][] out = new double[getColumnCount()][getRowCount()];
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                out[j][i] = data[i][j];
            }
        }
        return new DenseMatrix3(out, false);
    }

    @Override
    public Matrix5 add(Matrix5 m) {
        // Both sizes must match exactly; the entries are then summed one by one.
        if (m.getRowCount() != getRowCount() || m.getColumnCount() != getColumnCount()) {
            throw ExceptionFactory.create(LocalizedFormat.MATRIX_DIMENSION_MISMATCH, m.getRowCount(),
                    m.getColumnCount(), getRowCount(), getColumnCount());
        }
        double[][] out = new double[getRowCount()][getColumnCount()];
        for (int i = 0; i < getRowCount(); i++) {
            for (int j = 0; j < getColumnCount(); j++) {
                out[i][j] = data[i][j] + m.getEntry(i, j);
            }
        }
        return new DenseMatrix3(out, false);
    }

    @Override
    public Matrix5 multiply(Matrix5 m) {
        // An n by k matrix times a k by p one gives an n by p matrix: 2 by 3 times 3 by 4 gives 2
        // by 4, and each entry is a sum of 3 products.
        if (getColumnCount() != m.getRowCount()) {
            throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH, m.getRowCount(), getColumnCount());
        }
        int n = getRowCount();
        int p = m.getColumnCount();
        int k = getColumnCount();
        double[][] out = new double[n][p];
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < p; j++) {
                double sum = 0;
                for (int l = 0; l < k; l++) {
                    sum += data[i][l] * m.getEntry(l, j);
                }
                out[i][j] = sum;
            }
        }
        return new DenseMatrix3(out, false);
    }

    @Override
    public double[] operate(double[] v) {
        // Each result entry is one row dotted with v: for [[1, 2], [3, 4]] and v = [1, 1] the
        // result is [3, 7].
        if (v.length != getColumnCount()) {
            throw new DimensionMismatchException(v.length, getColumnCount());
        }
        double[] out = new double[getRowCount()];
        for (int i = 0; i < out.length; i++) {
            double sum = 0;
            for (int j = 0; j < v.length; j++) {
                sum += data[i][j] * v[j];
            }
            out[i] = sum;
        }
        return out;
    }

    @Override
    public Matrix3 operateOn(Matrix3 v) {
        // The vector is flattened to an array, multiplied, and the product is wrapped without
        // another copy.
        return new ArrayRealVector(operate(v.toFlatArray()), false);
    }

    @Override
    public int getColumns() {
        return getColumnCount();
    }

    @Override
    public void setColumnVector(int column, ArrayRealVector vector) {
        // The length is checked first. setEntry checks the column index on its first write, so a
        // bad column throws before any entry changes.
        if (vector.getDimension() != getRowCount()) {
            throw new DimensionMismatchException(vector.getDimension(), getRowCount());
        }
        for (int i = 0; i < getRowCount(); i++) {
            setEntry(i, column, vector.getEntry(i));
        }
    }

    @Override
    public void setRowVector(int row, ArrayRealVector vector) {
        if (vector.getDimension() != getColumnCount()) {
            throw new DimensionMismatchException(vector.getDimension(), getColumnCount());
        }
        for (int j = 0; j < getColumnCount(); j++) {
            setEntry(row, j, vector.getEntry(j));
        }
    }

    @Override
    public void setColumn(int column, Matrix3 vector) {
        if (vector.getRowCount() != getRowCount()) {
            throw new DimensionMismatchException(vector.getRowCount(), getRowCount());
        }
        for (int i = 0; i < getRowCount(); i++) {
            setEntry(i, column, vector.getRow(i));
        }
    }

    @Override
    public Matrix5 getSubMatrix(int startRow, int endRow, int startColumn, int endColumn) {
        // Both corners are inclusive and must lie inside the matrix. copyOfRange stops before its
        // end index, hence endColumn + 1. For example, rows 1 to 2 and columns 0 to 1 of a 3 by 3
        // matrix give a 2 by 2 one.
        checkIndex(startRow, startColumn);
        checkIndex(endRow, endColumn);
        if (endRow < startRow || endColumn < startColumn) {
            throw ExceptionFactory.create(ErrorMessages4.OUT_OF_RANGE, startRow, endRow, startColumn, endColumn);
        }
        double[][] out = new double[endRow - startRow + 1][];
        for (int i = startRow; i <= endRow; i++) {
            out[i - startRow] = Arrays.copyOfRange(data[i], startColumn, endColumn + 1);
        }
        return new DenseMatrix3(out, false);
    }

    @Override
    public Matrix3 getColumn(int column) {
        // Row 0 always exists, so this call checks only the column.
        checkIndex(0, column);
        double[] out = new double[getRowCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = data[i][column];
        }
        return new ArrayRealVector(out, false);
    }

    @Override
    public Matrix3 multiply(Matrix3 v) {
        return operateOn(v);
    }

    @Override
    public void walk(MatrixVisitor visitor, int startRow, int endRow, int startColumn, int endColumn) {
        checkIndex(startRow, startColumn);
        checkIndex(endRow, endColumn);
        // begin receives the full size and the inclusive bounds before any entry; the entries then
        // follow row by row.
        visitor.begin(getRowCount(), getColumnCount(), startRow, endRow, startColumn, endColumn);
        for (int i = startRow; i <= endRow; i++) {
            for (int j = startColumn; j <= endColumn; j++) {
                visitor.set(i, j, data[i][j]);
            }
        }
    }

    /**
     * Passes every entry, row by row, to the visitor: transform(rows, columns, 0, rows - 1, 0,
     * columns - 1) first, then setLevel(row, column, value); gives back its getLevel(). A visitor's failure comes as IllegalStateException.
     */
    public double walk(PixelTransform visitor) {
        visitor.transform(getRowCount(), getColumnCount(), 0, getRowCount() - 1, 0, getColumnCount() - 1);
        try {
            for (int i = 0; i < getRowCount(); i++) {
                for (int j = 0; j < getColumnCount(); j++) {
                    visitor.setLevel(i, j, data[i][j]);
                }
            }
        } catch (LevelException e) {
            throw new IllegalStateException(e);
        }
        return visitor.getLevel();
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares all entries, and only against another DenseMatrix3; hashCode hashes
        // the same entries, so equal matrices hash alike.
        return o instanceof DenseMatrix3 && Arrays.deepEquals(data, ((DenseMatrix3) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(data);
    }
}
