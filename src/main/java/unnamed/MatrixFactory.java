package unnamed;

/**
 * Makes matrices.
 */
public final class MatrixFactory {

    private MatrixFactory() {
    }

    /** A zero matrix. */
    public static Matrix5 create(int rows, int columns) {
        return new DenseMatrix3(rows, columns);
    }

    /** A matrix holding a copy of the elements. */
    public static Matrix5 create(double[][] data) {
        return new DenseMatrix3(data);
    }

    /** A zero matrix. */
    public static Matrix5 createMatrix(int rows, int columns) {
        return create(rows, columns);
    }

    /** A matrix holding a copy of the elements. */
    public static Matrix5 createMatrix(double[][] data) {
        return create(data);
    }

    /** The identity matrix of the given size. */
    public static Matrix5 identity(int size) {
        // identity(3) has 1.0 at (0, 0), (1, 1) and (2, 2) and 0.0 elsewhere.
        double[][] d = new double[size][size];
        for (int i = 0; i < size; i++) {
            d[i][i] = 1.0;
        }
        return new DenseMatrix3(d, false);
    }

    /** The identity matrix of the given size. */
    public static Matrix5 createIdentity(int size) {
        return identity(size);
    }

    /** The square matrix with the values on its diagonal. */
    public static Matrix5 diagonal(double[] values) {
        // Values {2, 5} give [[2, 0], [0, 5]]; the result is always values.length square.
        double[][] d = new double[values.length][values.length];
        for (int i = 0; i < values.length; i++) {
            d[i][i] = values[i];
        }
        return new DenseMatrix3(d, false);
    }

    /** The square matrix with the values on its diagonal. */
    public static Matrix5 createDiagonalMatrix(double[] values) {
        return diagonal(values);
    }

    /** Writes the size and the elements of the vector. */
    public static void serializeVector(Matrix3 vector, java.io.ObjectOutputStream out) throws java.io.IOException {
        // Layout: an int count, then the doubles in order. deserializeVector reads exactly this.
        double[] values = vector.toFlatArray();
        out.writeInt(values.length);
        for (double v : values) {
            out.writeDouble(v);
        }
    }

    /**
     * Reads a vector written by {@link #serializeVector} and puts it into the named field of the
     * instance (a final or transient field that default reading leaves empty).
     */
    public static void deserializeVector(Object instance, String fieldName, java.io.ObjectInputStream in)
            throws ClassNotFoundException, java.io.IOException {
        // A negative count makes the array allocation throw NegativeArraySizeException.
        int n = in.readInt();
        double[] values = new double[n];
        for (int i = 0; i < n; i++) {
            values[i] = in.readDouble();
        }
        try {
            // getDeclaredField searches only the runtime class of the instance, so a field
            // declared in a superclass is not found.
            java.lang.reflect.Field f = instance.getClass().getDeclaredField(fieldName);
            // Lets set reach a private field.
            f.setAccessible(true);
            f.set(instance, new ArrayRealVector(values, false));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // Reflection failures come out as IOException, with the original exception as its
            // cause.
            java.io.IOException ioe = new java.io.IOException(e.getMessage());
            ioe.initCause(e);
            throw ioe;
        }
    }

    /** Throws IndexOutOfRangeException unless the row is one of the matrix. */
    public static void checkRowIndex(Matrix5 m, int row) {
        if (row < 0 || row >= m.getRowCount()) {
            throw new IndexOutOfRangeException(ErrorMessages4.INDEX_OUT_OF_RANGE, row, 0, m.getRowCount() - 1);
        }
    }

    /** Throws IndexOutOfRangeException unless the column is one of the matrix. */
    public static void checkColumnIndex(Matrix5 m, int column) {
        if (column < 0 || column >= m.getColumnCount()) {
            throw new IndexOutOfRangeException(ErrorMessages4.INDEX_OUT_OF_RANGE, column, 0, m.getColumnCount() - 1);
        }
    }

    /** Throws IllegalArgumentException unless the matrices have the same size. */
    public static void checkSameSize(Matrix5 a, Matrix5 b) {
        if (a.getRowCount() != b.getRowCount() || a.getColumnCount() != b.getColumnCount()) {
            throw ExceptionFactory.create(LocalizedFormat.MATRIX_DIMENSION_MISMATCH, a.getRowCount(),
                    a.getColumnCount(), b.getRowCount(), b.getColumnCount());
        }
    }

    /** Throws IllegalArgumentException unless a times b is defined. */
    public static void checkMultiplicable(Matrix5 a, Matrix5 b) {
        if (a.getColumnCount() != b.getRowCount()) {
            throw ExceptionFactory.create(LocalizedFormat.DIMENSION_MISMATCH, b.getRowCount(), a.getColumnCount());
        }
    }
}
