package unnamed;

/**
 * Matrix that keeps only its non-zero entries, in a map keyed by linear index.
 * @param <T> the type of the field elements
 */
public class DenseMatrix2<T extends Arithmetic2<T>> extends MatrixBase<T> {

    private final IntObjectHashMap<T> storage;

    /** Number of rows of the matrix. */
    private final int rows;

    /** Number of columns of the matrix. */
    private final int columns;

    private static final long serialVersionUID = 9078068119297757342L;

    /**
     * Converts a row and column to a linear index.
     * @param i row
     * @param j column
     * @return the linear index
     */
    private int toIndex(final int i, final int j) {
        return i * columns + j;
    }

    /**
     * @param field the space providing the numbers
     */
    public DenseMatrix2(final ValueProvider<T> field) {
        super(field);
        rows = 0;
        columns = 0;
        storage = new IntObjectHashMap<T>(field);
    }

    /**
     * @param field the space providing the numbers
     * @param rows number of rows
     * @param columns number of columns
     */
    public DenseMatrix2(final ValueProvider<T> field, final int rows, final int columns) throws IllegalArgumentException {
        super(field, rows, columns);
        this.rows = rows;
        this.columns = columns;
        storage = new IntObjectHashMap<T>(field);
    }

    /**
     * Copies the entries of the given matrix.
     *
     * @param c the matrix to copy
     */
    public DenseMatrix2(final Matrix2<T> c) {
        super(c.getField(), c.getRowCount(), c.getColumnCount());
        rows = c.getRowCount();
        columns = c.getColumnCount();
        this.storage = new IntObjectHashMap<T>(this.getField());
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                setEntryAt(i, j, c.getEntry(i, j));
            }
        }
    }

    /**
     * Copies the given matrix.
     *
     * @param c the matrix to copy
     */
    public DenseMatrix2(final DenseMatrix2<T> c) {
        super(c.getField(), c.getRowCount(), c.getColumnCount());
        rows = c.getRowCount();
        columns = c.getColumnCount();
        this.storage = new IntObjectHashMap<T>(c.storage);
    }

    @Override
    public int getRowCount() {
        return rows;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getColumnCount() {
        return columns;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public T getEntry(int row, int column) throws MatrixException {
        checkRowIndex(row);
        checkColumnIndex(column);
        return storage.get(toIndex(row, column));
    }

    @Override
    public void setEntry(int row, int column, T value) throws MatrixException {
        checkRowIndex(row);
        checkColumnIndex(column);
        int index = toIndex(row, column);
        T newValue = storage.get(index).add(value);
        if (getField().zero().equals(newValue)) {
            storage.remove(index);
        } else {
            storage.put(index, newValue);
        }
    }

    @Override
    public void setEntry2(int row, int column, T value) throws MatrixException {
        checkRowIndex(row);
        checkColumnIndex(column);
        int index = toIndex(row, column);
        T newValue = storage.get(index).multiply(value);
        if (getField().zero().equals(newValue)) {
            storage.remove(index);
        } else {
            storage.put(index, newValue);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setEntryAt(int row, int column, T value) throws MatrixException {
        checkRowIndex(row);
        checkColumnIndex(column);
        if (getField().zero().equals(value)) {
            storage.remove(toIndex(row, column));
        } else {
            storage.put(toIndex(row, column), value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Matrix2<T> resize(int arg0, int arg1) throws IllegalArgumentException {
        return new DenseMatrix2<T>(getField(),arg0,arg1);
    }

    @Override
    public Matrix2<T> copy() {
        return new DenseMatrix2(this);
    }
}
