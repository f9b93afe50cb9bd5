package unnamed;

/**
 * A real matrix.
 */
public interface Matrix5 {

    int getRowCount();

    int getColumnCount();

    /** Same as {@link #getRowCount()}. */
    int getRowDimension();

    /** Same as {@link #getColumnCount()}. */
    int getColumnDimension();

    /** The size of a square matrix. */
    int getDimension();

    /**
     * Row first, then column.
     */
    double getEntry(int row, int column);

    void setEntry(int row, int column, double value);

    /**
     * Adds to the stored value instead of replacing it.
     */
    void addToEntry(int row, int column, double increment);

    /** A copy of the elements. */
    double[][] getData();

    /** A copy of the elements. */
    double[][] toArray();

    /**
     * True when the row and column counts are equal.
     */
    boolean isSquare();

    Matrix5 transpose();

    Matrix5 add(Matrix5 m);

    /** The product this times m. */
    Matrix5 multiply(Matrix5 m);

    /** The product of this matrix and the vector. */
    double[] operate(double[] v);

    /** The product of this matrix and the vector. */
    Matrix3 operateOn(Matrix3 v);

    /** Same as {@link #getColumnCount()}. */
    int getColumns();

    void setColumnVector(int column, ArrayRealVector vector);

    void setRowVector(int row, ArrayRealVector vector);

    /** Sets the column from the elements of the vector. */
    void setColumn(int column, Matrix3 vector);

    /** The rows startRow..endRow and columns startColumn..endColumn (inclusive) as a new matrix. */
    Matrix5 getSubMatrix(int startRow, int endRow, int startColumn, int endColumn);

    /** A copy of the given column as a vector. */
    Matrix3 getColumn(int column);

    /** This matrix times the vector. */
    Matrix3 multiply(Matrix3 v);

    /** Passes the entries of the region, row by row, to the visitor. */
    void walk(MatrixVisitor visitor, int startRow, int endRow, int startColumn, int endColumn);

    /** Same as {@link #operateOn(Matrix3)}. */
    default Matrix3 operate(Matrix3 v) {
        // The vector form falls back to operateOn, so implementers only need to write that method.
        return operateOn(v);
    }
}
