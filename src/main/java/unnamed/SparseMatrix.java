/*
 * Stores a matrix as a hash map from a flat cell index to a double that defaults to 0.0. Every
 * mutator removes a cell whose value becomes exactly zero, so the map holds only nonzero entries.
 * Add, subtract and multiply walk only those stored entries. When the other operand is not sparse,
 * multiplication uses a dense product, and plus or minus defer to the superclass.
 */
package unnamed;

import java.io.Serializable;

public class SparseMatrix
        extends AbstractMatrix
        implements Sink, Serializable {
    private static final long serialVersionUID = -5962461716457143437L;

    private final int rows;
    private final int cols;
    /**
     * Maps the key row * cols + col to a value; absent keys read as 0.0.
     */
    private final IntDoubleHashMap entries;

    public SparseMatrix(int rows, int cols) {
        super(rows, cols);

        this.rows = rows;
        this.cols = cols;
        entries = new IntDoubleHashMap(0.0);
    }

    public SparseMatrix(SparseMatrix copy) {
        this.rows = copy.rows;
        this.cols = copy.cols;
        this.entries = new IntDoubleHashMap(copy.entries);
    }

    @Override
    public int getRows() {
        return rows;
    }

    @Override
    public int getColumns() {
        return this.cols;
    }

    @Override
    public double getEntry(int row, int col) throws IndexOutOfRangeException {
        MatrixFactory.checkRowIndex(this, row);
        MatrixFactory.checkColumnIndex(this, col);
        return this.entries.get(index(row, col));
    }

    /**
     * The key is row-major. In a 3x4 matrix, cell (2,1) maps to 9, and the loops below recover it
     * as 9 / 4 = 2 and 9 - 2 * 4 = 1.
     */
    private int index(int row, int col) {
        return (row * cols) + col;
    }

    public SparseMatrix add(SparseMatrix m) throws IllegalArgumentException {
        MatrixFactory.checkSameSize(this, m);

        // Starting from a copy keeps entries that are nonzero only in this matrix. The loop then
        // touches only the cells where m is nonzero, and setEntry drops any sum that cancels to
        // zero.
        SparseMatrix result = new SparseMatrix(this);

        IntDoubleHashMapIterator i = m.entries.iterator();
        while ( i.hasNext() ) {
            i.advance();
            int row = i.key() / cols;
            int col = i.key() - row * cols;
            result.setEntry(row, col, this.getEntry(row, col) + i.value());
        }

        return result;
    }

    public SparseMatrix subtract(SparseMatrix m) throws IllegalArgumentException {
        MatrixFactory.checkSameSize(this, m);

        SparseMatrix result = new SparseMatrix(this);

        IntDoubleHashMapIterator i = m.entries.iterator();
        while ( i.hasNext() ) {
            i.advance();
            int row = i.key() / cols;
            int col = i.key() - row * cols;
            result.setEntry(row, col, this.getEntry(row, col) - i.value());
        }

        return result;
    }

    @Override
    public Matrix5 multiply(Matrix5 rm)
            throws IllegalArgumentException {
        SparseMatrix m;
        try {
            // A sparse operand takes the sparse product path. Any other Matrix5 triggers a
            // ClassCastException and falls through to the dense product below.
            m = (SparseMatrix) rm;
            return multiplyByMatrix(m);
        } catch (ClassCastException e) {
        }

        MatrixFactory.checkMultiplicable(this, rm);

        int mCols = rm.getColumns();
        DenseMatrix3 product = new DenseMatrix3(rows, mCols);

        IntDoubleHashMapIterator i = entries.iterator();
        while (i.hasNext()) {
            i.advance();
            double e = i.value();
            int row = i.key() / cols;
            // Each stored entry (row,col) adds e times row col of rm into the matching row of the
            // dense product, so zero cells of this matrix cost nothing.
            int col = i.key() % cols;
            for (int c = 0; c < mCols; c++) {
                product.addToEntry(row, c, e * rm.getEntry(col, c));
            }
        }

        return product;
    }

    public SparseMatrix multiplyByMatrix(SparseMatrix m) throws IllegalArgumentException {
        MatrixFactory.checkMultiplicable(this, m);

        int mCols = m.getColumns();
        SparseMatrix product = new SparseMatrix(rows, mCols);

        IntDoubleHashMapIterator i = entries.iterator();
        while (i.hasNext()) {
            i.advance();
            double e = i.value();
            int row = i.key() / cols;
            int col = i.key() % cols;
            for (int c = 0; c < mCols; c++) {
                int mkey = m.index(col, c);
                // The product only accumulates where both factors hold a stored nonzero, because
                // missing keys are zero.
                if (m.entries.containsKey(mkey)) {
                    int pkey = product.index(row, c);
                    double val = product.entries.get(pkey) + (e * m.entries.get(mkey));
                    // A sum that cancels to exactly zero is removed so that the product keeps the
                    // nonzero-only rule.
                    if (val == 0) {
                        product.entries.remove(pkey);
                    } else {
                        product.entries.put(pkey, val);
                    }
                }
            }
        }

        return product;
    }

    @Override
    public void setEntry(int row, int col, double val) throws IndexOutOfRangeException {
        MatrixFactory.checkRowIndex(this, row);
        MatrixFactory.checkColumnIndex(this, col);

        // Setting zero deletes the key instead of storing 0.0, which keeps iteration limited to
        // real entries.
        if (val == 0) {
            this.entries.remove(index(row, col));
        } else {
            this.entries.put(index(row, col), val);
        }
    }

    @Override
    public void addToEntry(int row, int col, double val) throws IndexOutOfRangeException {
        MatrixFactory.checkRowIndex(this, row);
        MatrixFactory.checkColumnIndex(this, col);

        int key = index(row, col);
        double entry = this.entries.get(key);
        entry += val;
        if (entry == 0) {
            this.entries.remove(key);
        } else {
            this.entries.put(key, entry);
        }
    }

    @Override
    public void multiplyEntry(int row, int col, double factor) throws IndexOutOfRangeException {
        MatrixFactory.checkRowIndex(this, row);
        MatrixFactory.checkColumnIndex(this, col);

        int key = index(row, col);
        double entry = this.entries.get(key);
        entry *= factor;
        // Multiplying by a factor of 0 removes the entry.
        if (entry == 0) {
            this.entries.remove(key);
        } else {
            this.entries.put(key, entry);
        }
    }

    @Override
    public SparseMatrix newInstance(int nrows, int ncols)
            throws IllegalArgumentException {
        return new SparseMatrix(nrows, ncols);
    }

    @Override
    public SparseMatrix copy() {
        return new SparseMatrix(this);
    }

    @Override
    public SparseMatrix plus(Matrix5 M)
            throws IllegalArgumentException {
        // With a sparse argument the sparse add is used; any other type falls back to the
        // superclass result.
        try {
            return add((SparseMatrix) M);
        } catch (ClassCastException e) {
            return (SparseMatrix) super.plus(M);
        }
    }

    @Override
    public SparseMatrix minus(Matrix5 M)
            throws IllegalArgumentException {
        try {
            return subtract((SparseMatrix) M);
        } catch (ClassCastException e) {
            return (SparseMatrix) super.minus(M);
        }
    }
}
