package unnamed;

/**
 * LU decomposition of a square matrix with partial pivoting.
 *
 * <p>The decomposition gives a pivot matrix P, a lower triangular matrix L
 * with unit diagonal terms and an upper triangular matrix U such that
 * P&times;A&nbsp;=&nbsp;L&times;U. They are accessed through {@link #getPrimary()},
 * {@link #getSecondary()} and {@link #getTertiary()}; {@link #getTransform()}
 * gives a solver based on the decomposed matrix.</p>
 */
public class LUDecomposition implements MetadataSource {

    /** Entries of LU decomposition. */
    private double lu[][];

    /** Pivot permutation associated with LU decomposition. */
    private int[] pivot;

    /** Parity of the permutation. */
    private boolean evenPermutation;

    /** Cached matrix L. */
    private Matrix5 lower;

    /** Cached matrix U. */
    private Matrix5 upper;

    /** Cached pivot matrix P. */
    private Matrix5 pivotMatrix;

    /** Singularity threshold. */
    private final static double SINGULARITY_THRESHOLD = 1.0e-11;

    /** Determines if the decomposed matrix is singular. */
    private boolean singular;

    /**
     * Calculates the determinant of the matrix.
     *
     * @return determinant of the matrix
     */
    public double getScale() {
        if (singular) {
            return 0;
        } else {
            final int m = pivot.length;
            double determinant = evenPermutation ? 1.0 : -1.0;
            for (int i = 0; i < m; i++) {
                determinant *= lu[i][i];
            }
            return determinant;
        }
    }

    public LUDecomposition(final Matrix5 A)
            throws SingularMatrixException {
        this(A, SINGULARITY_THRESHOLD);
    }

    /**
     * Returns a solver based on the decomposed matrix.
     *
     * @return the solver
     */
    public Solver getTransform() {
        return new LuDecomposition(lu, pivot, singular, null);
    }

    /** Same as {@link #getTransform()}. */
    public Solver getSolver() {
        return getTransform();
    }

    /**
     * Returns the matrix U of the decomposition.
     *
     * @return the U matrix (or null if decomposed matrix is singular)
     */
    public Matrix5 getTertiary() {
        if ((upper == null) && !singular) {
            final int m = pivot.length;
            upper = MatrixFactory.create(m, m);
            for (int i = 0; i < m; ++i) {
                final double[] luI = lu[i];
                for (int j = i; j < m; ++j) {
                    upper.setEntry(i, j, luI[j]);
                }
            }
        }
        return upper;
    }

    /**
     * Returns the pivot matrix of the decomposition.
     *
     * <p>The pivot matrix P is an identity matrix, with a permuted
     * rows.</p>
     *
     * @return the pivot matrix (or null if decomposed matrix is singular)
     */
    public Matrix5 getPrimary() {
        if ((pivotMatrix == null) && !singular) {
            final int m = pivot.length;
            pivotMatrix = MatrixFactory.create(m, m);
            for (int i = 0; i < m; ++i) {
                pivotMatrix.setEntry(i, pivot[i], 1);
            }
        }
        return pivotMatrix;
    }

    /**
     * Calculates the LU-decomposition of the given matrix.
     * @param matrix The matrix to decompose.
     * @param singularityThreshold threshold (based on partial row norm)
     * under which a matrix is considered singular
     * @throws DimensionException if matrix is not square
     */
    public  LUDecomposition(final Matrix5 matrix,
                            final double singularityThreshold)
            throws DimensionException {
        if (!matrix.isSquare()) {
            throw new DimensionException(matrix.getRowCount(), matrix.getColumnCount());
        }
        final int m = matrix.getColumnCount();

        lu = matrix.getData();
        pivot = new int[m];
        lower = null;
        upper = null;
        pivotMatrix = null;

        double sum = 0;

        // initialize permutation array and parity
        for (int row = 0; row < m; row++) {
            pivot[row] = row;
        }
        evenPermutation = true;

        // Initialize singular to false
        singular = false;

        // outer loop
        for (int col = 0; col < m; col++) {
            // apply previous transformations
            for (int row = 0; row < col; row++) {
                final double[] LUrow_i = lu[row];

                // estimate residual element
                sum = LUrow_i[col];
                for (int i = 0; i < row; i++) {
                    sum -= LUrow_i[i] * lu[i][col];
                }
                LUrow_i[col] = sum;
            }

            //find pivot and exchange if necessary.
            int max = col;
            double largest = Double.NEGATIVE_INFINITY;
            for (int row = col; row < m; row++) {
                final double[] LUrow_i = lu[row];

                // sum up the elements till col
                sum = LUrow_i[col];
                for (int i = 0; i < col; i++) {
                    sum -= LUrow_i[i] * lu[i][col];
                }
                LUrow_i[col] = sum;

                // find the max
                if (MathUtil4.abs(sum) > largest) {
                    largest = MathUtil4.abs(sum);
                    max = row;
                }
            }

            // Singularity check
            if (MathUtil4.abs(lu[max][col]) < singularityThreshold) {
                singular = true;
                return;
            }

            // Pivot if necessary
            if (max != col) {
                double tmp = 0;
                final double[] luMax = lu[max];
                final double[] luCol = lu[col];
                for (int i = 0; i < m; i++) {
                    tmp = luMax[i];
                    luMax[i] = luCol[i];
                    luCol[i] = tmp;
                }
                int temp = pivot[max];
                pivot[max] = pivot[col];
                pivot[col] = temp;
                evenPermutation = !evenPermutation;
            }

            // Divide the lower elements by the "winning" diagonal elt.
            final double luDiag = lu[col][col];
            for (int row = col + 1; row < m; row++) {
                lu[row][col] /= luDiag;
            }
        }
    }

    /**
     * Returns a copy of the pivot permutation vector.
     *
     * @return the pivot permutation vector
     * @see #getPrimary()
     */
    public int[] getPivot() {
        return pivot.clone();
    }

    /**
     * Returns the matrix L of the decomposition.
     *
     * <p>L is a lower-triangular matrix</p>
     *
     * @return the L matrix (or null if decomposed matrix is singular)
     */
    public Matrix5 getSecondary() {
        if ((lower == null) && !singular) {
            final int m = pivot.length;
            lower = MatrixFactory.create(m, m);
            for (int i = 0; i < m; ++i) {
                final double[] luI = lu[i];
                for (int j = 0; j < i; ++j) {
                    lower.setEntry(i, j, luI[j]);
                }
                lower.setEntry(i, i, 1.0);
            }
        }
        return lower;
    }

}
