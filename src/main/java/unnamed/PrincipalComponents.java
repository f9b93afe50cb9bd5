/*
 * Builds a singular value decomposition of the input matrix A by eigen-decomposing both AᵀA and
 * AAᵀ in the constructor. The smaller product gives the singular values, as square roots of
 * absolute eigenvalues, together with one factor, and the larger product gives the other factor
 * trimmed to that smaller size. The columns of v are then sign-matched against A times the columns
 * of u. The factors are fixed after construction: transposes and the diagonal sigma are built on
 * first request and cached, and rank, condition number, solver and projection all come from the
 * stored singular values.
 */
package unnamed;

public class PrincipalComponents implements Factorization
{
    private Matrix5 uTransposed;
    private Matrix5 vTransposed;
    private Matrix5 u;
    private int rows;
    private int cols;
    private Matrix5 v;
    private double[] singularValues;
    private Matrix5 sigma;
    private Decomposition decomposer;

    public Matrix5 getVTransposed() throws SingularMatrixException {
        if (this.vTransposed == null) {
            this.vTransposed = this.getV().transpose();
        }
        return this.vTransposed;
    }

    public PrincipalComponents(final Matrix5 matrix5) throws SingularMatrixException {
        super();
        this.rows = matrix5.getRowCount();
        this.cols = matrix5.getColumnCount();
        this.v = null;
        this.sigma = null;
        this.u = null;
        this.uTransposed = null;
        final double[][] data = matrix5.getData();
        // AᵀA is cols × cols; only entries with j >= i are summed and each is mirrored to [j][i].
        // For A = [[1,2],[3,4]], entry [0][1] is 1·2 + 3·4 = 14.
        final double[][] array = new double[this.cols][this.cols];
        for (int i = 0; i < this.cols; ++i) {
            for (int j = i; j < this.cols; ++j) {
                array[i][j] = 0.0;
                for (int k = 0; k < this.rows; ++k) {
                    final double[] array2 = array[i];
                    final int n = j;
                    array2[n] += data[k][i] * data[k][j];
                }
                array[j][i] = array[i][j];
            }
        }
        // AAᵀ is rows × rows and is built the same way from dot products of rows; for the same A,
        // entry [0][1] is 1·3 + 2·4 = 11.
        final double[][] array3 = new double[this.rows][this.rows];
        for (int l = 0; l < this.rows; ++l) {
            for (int n2 = l; n2 < this.rows; ++n2) {
                array3[l][n2] = 0.0;
                for (int n3 = 0; n3 < this.cols; ++n3) {
                    final double[] array4 = array3[l];
                    final int n4 = n2;
                    array4[n4] += data[l][n3] * data[n2][n3];
                }
                array3[n2][l] = array3[l][n2];
            }
        }
        int cols;
        // The local cols is the number of singular values, min(rows, cols). A 5×3 input decomposes
        // the 3×3 product for the values and u, then keeps the first 3 columns of the 5×5
        // eigenvector matrix as v.
        if (this.rows >= this.cols) {
            cols = this.cols;
            this.decomposer = new EigenDecomposition(new DenseMatrix3(array), 1.0);
            this.singularValues = this.decomposer.getRealParts();
            this.u = this.decomposer.getTransposedVectorMatrix();
            this.decomposer = new EigenDecomposition(new DenseMatrix3(array3), 1.0);
            this.v = this.decomposer.getTransposedVectorMatrix().getSubMatrix(0, this.rows - 1, 0, cols - 1);
        }
        else {
            cols = this.rows;
            this.decomposer = new EigenDecomposition(new DenseMatrix3(array3), 1.0);
            this.singularValues = this.decomposer.getRealParts();
            this.v = this.decomposer.getTransposedVectorMatrix();
            this.decomposer = new EigenDecomposition(new DenseMatrix3(array), 1.0);
            this.u = this.decomposer.getTransposedVectorMatrix().getSubMatrix(0, this.cols - 1, 0, cols - 1);
        }
        for (int n5 = 0; n5 < cols; ++n5) {
            // abs keeps a slightly negative eigenvalue from rounding from turning into NaN under
            // the square root.
            this.singularValues[n5] = MathUtil4.sqrt(MathUtil4.abs(this.singularValues[n5]));
        }
        // flip columns of v whose sign disagrees with the input times the matching column of u
        for (int n6 = 0; n6 < cols; ++n6) {
            final Matrix3 column = this.v.getColumn(n6);
            if (matrix5.multiply(this.u.getColumn(n6)).innerProduct(column) < 0.0) {
                this.v.setColumn(n6, column.multiplyScalarInPlace(-1.0));
            }
        }
    }

    public Matrix5 getSigma() throws SingularMatrixException {
        if (this.sigma == null) {
            this.sigma = MatrixFactory.diagonal(this.singularValues);
        }
        return this.sigma;
    }

    public Solver createSolver() {
        // The flag passed on is whether the rank equals the larger dimension; because there are
        // only min(rows, cols) values, that can hold only for a square matrix of full rank.
        return new ScaledTransform(this.singularValues, this.getVTransposed(), this.getU(), this.getRank() == Math.max(this.rows, this.cols), null);
    }

    public double[] getSingularValues() throws SingularMatrixException {
        // Returns a copy, so callers cannot change the stored values; singularValuesOf hands out
        // the array itself.
        return this.singularValues.clone();
    }

    public Matrix5 getU() throws SingularMatrixException {
        return this.u;
    }

    public static double[] singularValuesOf(final PrincipalComponents principalComponents) {
        return principalComponents.singularValues;
    }

    public Matrix5 project(final double n) {
        int i;
        // Counts only the leading run of values at or above n and stops at the first smaller one;
        // for values 5, 2, 0.1 and n = 1 the count is 2.
        for (i = 0; i < this.singularValues.length && this.singularValues[i] >= n; ++i) {}
        if (i == 0) {
            // When even the first value is below n, nothing can be kept, and the exception carries
            // n and that first value.
            throw LocalizedException2.create(ErrorMessages4.NO_SINGULAR_VALUES_ABOVE, n, this.singularValues[0]);
        }
        final double[][] array = new double[i][this.singularValues.length];
        // ScaledMatrixVisitor walks the first i rows of uᵀ and writes into the i × length array;
        // the result is that matrix's transpose times itself.
        this.getUTransposed().walk(new ScaledMatrixVisitor(this, array), 0, i - 1, 0, this.singularValues.length - 1);
        final Matrix5 matrix5 = new DenseMatrix3(array, false);
        return matrix5.transpose().multiply(matrix5);
    }

    public Matrix5 getUTransposed() throws SingularMatrixException {
        if (this.uTransposed == null) {
            this.uTransposed = this.getU().transpose();
        }
        return this.uTransposed;
    }

    public int getRank() throws IllegalStateException {
        // The cut-off is max(rows, cols) times one ulp of the first singular value; a 4×3 matrix
        // whose first value is 1.0 uses 4·2⁻⁵², about 8.9e-16.
        final double n = MathUtil4.max(this.rows, this.cols) * MathUtil4.ulp(this.singularValues[0]);
        // Scanning from the end makes the rank one past the last value above the cut-off, or 0
        // when none is.
        for (int i = this.singularValues.length - 1; i >= 0; --i) {
            if (this.singularValues[i] > n) {
                return i + 1;
            }
        }
        return 0;
    }

    public double getFirstSingularValue() throws SingularMatrixException {
        return this.singularValues[0];
    }

    public double getConditionNumber() throws SingularMatrixException {
        // First value over last value; a last value of zero gives infinity, or NaN when the first
        // is zero as well.
        return this.singularValues[0] / this.singularValues[this.singularValues.length - 1];
    }

    public Matrix5 getV() throws SingularMatrixException {
        return this.v;
    }
}
