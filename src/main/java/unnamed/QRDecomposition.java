/*
 * Factors an m-by-n matrix at construction into Householder reflections and an upper triangular R,
 * storing both in one transposed array. The solver returned by inverse reads that array without
 * changing it. solve applies the reflections to b to form Q^T b, then back-substitutes through R.
 * solveWith and solveMatrix pass vectors and columns through solve, and inverse solves against the
 * identity.
 */
package unnamed;

/**
 * QR decomposition of a square or tall matrix by Householder reflections: A = Q &times; R.
 * {@link #inverse()} gives a solver of A x = b (least squares for tall matrices).
 */
public class QRDecomposition {

    /** Householder vectors below the diagonal and R above it, stored by columns. */
    private final double[][] qrt;

    /** The diagonal of R. */
    private final double[] rDiag;

    public QRDecomposition(final Matrix5 matrix) {
        final int m = matrix.getRowDimension();
        final int n = matrix.getColumnDimension();
        // Transposed copy: qrt[j] is column j of the input, so each Householder step works along
        // one row array.
        qrt = new double[n][m];
        for (int i = 0; i < m; i++) {
            for (int j = 0; j < n; j++) {
                qrt[j][i] = matrix.getEntry(i, j);
            }
        }
        // One reflection per column up to min(m, n).
        rDiag = new double[MathUtil4.min(m, n)];
        for (int minor = 0; minor < rDiag.length; minor++) {
            final double[] column = qrt[minor];
            double norm2 = 0;
            for (int row = minor; row < m; row++) {
                norm2 += column[row] * column[row];
            }
            // Taking the sign opposite to the diagonal entry avoids cancellation in the
            // subtraction below. For example, column (3, 4) has norm 5, so a = -5 and the stored
            // vector becomes (8, 4).
            final double a = (column[minor] > 0) ? -Math.sqrt(norm2) : Math.sqrt(norm2);
            rDiag[minor] = a;
            // An all-zero column leaves a = 0 and no reflection, and that zero in rDiag later
            // makes isSolvable false.
            if (a != 0.0) {
                column[minor] -= a;
                for (int col = minor + 1; col < n; col++) {
                    final double[] other = qrt[col];
                    double alpha = 0;
                    for (int row = minor; row < m; row++) {
                        alpha -= other[row] * column[row];
                    }
                    // a * column[minor] equals minus half the squared length of the Householder
                    // vector v, so the update applies the reflection I - 2vv^T/|v|^2 to the later
                    // column.
                    alpha /= a * column[minor];
                    for (int row = minor; row < m; row++) {
                        other[row] -= alpha * column[row];
                    }
                }
            }
        }
    }

    /** A solver based on this decomposition. */
    public Solver inverse() {
        return new QRSolver();
    }

    private class QRSolver implements Solver {

        /**
         * Only an exact zero on R's diagonal counts as singular; tiny nonzero values pass.
         */
        public boolean isSolvable() {
            for (double d : rDiag) {
                if (d == 0) {
                    return false;
                }
            }
            return true;
        }

        public double[] solve(final double[] b) throws IllegalArgumentException, SingularMatrixException {
            final int n = qrt.length;
            final int m = qrt[0].length;
            // b must have one entry per row of the factored matrix.
            if (b.length != m) {
                throw new IllegalArgumentException();
            }
            if (!isSolvable()) {
                throw new SingularMatrixException();
            }
            // x has one entry per column. Entries of y beyond n are the residual and are dropped,
            // which gives the least-squares solution when m > n.
            final double[] x = new double[n];
            final double[] y = b.clone();
            // apply Householder transforms: y = Q^T b
            for (int minor = 0; minor < MathUtil4.min(m, n); minor++) {
                final double[] column = qrt[minor];
                double dotProduct = 0;
                for (int row = minor; row < m; row++) {
                    dotProduct += y[row] * column[row];
                }
                // Same scaling as in the constructor, so each pass applies the stored reflection
                // to y.
                dotProduct /= rDiag[minor] * column[minor];
                for (int row = minor; row < m; row++) {
                    y[row] += dotProduct * column[row];
                }
            }
            // back substitution: R x = y
            for (int row = rDiag.length - 1; row >= 0; --row) {
                // R's diagonal is in rDiag and its upper part in qrt above the diagonal. Dividing
                // first gives x[row], whose contribution is then removed from the rows above.
                y[row] /= rDiag[row];
                final double yRow = y[row];
                final double[] column = qrt[row];
                x[row] = yRow;
                for (int i = 0; i < row; i++) {
                    y[i] -= yRow * column[i];
                }
            }
            return x;
        }

        public Matrix3 solveWith(final Matrix3 b) throws IllegalArgumentException, SingularMatrixException {
            final double[] values = new double[b.getRowCount()];
            for (int i = 0; i < values.length; i++) {
                values[i] = b.getRow(i);
            }
            return new ArrayRealVector(solve(values));
        }

        public Matrix5 solveMatrix(final Matrix5 b) throws IllegalArgumentException, SingularMatrixException {
            final int n = qrt.length;
            final double[][] x = new double[n][b.getColumnDimension()];
            for (int j = 0; j < b.getColumnDimension(); j++) {
                final double[] column = new double[b.getRowDimension()];
                for (int i = 0; i < column.length; i++) {
                    column[i] = b.getEntry(i, j);
                }
                final double[] solved = solve(column);
                for (int i = 0; i < n; i++) {
                    x[i][j] = solved[i];
                }
            }
            return MatrixFactory.createMatrix(x);
        }

        public Matrix5 inverse() throws SingularMatrixException {
            // The identity has one row per original row, so a tall matrix of full column rank
            // yields its n-by-m least-squares inverse.
            return solveMatrix(MatrixFactory.createIdentity(qrt[0].length));
        }
    }
}
