package unnamed;

/**
 * Brings a symmetric matrix A to tridiagonal form T by Householder reflections:
 * A = Q T Q<sup>T</sup> with Q orthogonal.
 */
public class Decomposer {

    private final double[] main;

    private final double[] secondary;

    private final double[][] q;

    public Decomposer(Matrix5 matrix) {
        final int n = matrix.getRowCount();
        // The reflections are applied to this array directly.
        final double[][] a = matrix.getData();
        q = new double[n][n];
        for (int i = 0; i < n; i++) {
            q[i][i] = 1.0;
        }
        final double[] v = new double[n];
        // Only columns 0..n-3 need a reflection; the last two already fit the form. With n below 3
        // the loop is skipped and Q stays the identity.
        for (int k = 0; k < n - 2; k++) {
            // reflect x = a[k+1..][k] onto a multiple of the first unit vector
            double norm = 0;
            for (int i = k + 1; i < n; i++) {
                norm += a[i][k] * a[i][k];
            }
            norm = Math.sqrt(norm);
            // A column already zero below the subdiagonal needs no reflection.
            if (norm == 0.0) {
                continue;
            }
            // The sign is opposite to a[k+1][k], so subtracting alpha adds magnitudes and avoids
            // cancellation: x = (3, 4) gives norm 5, alpha -5, v = (8, 4), and x is reflected to
            // (-5, 0).
            double alpha = a[k + 1][k] > 0 ? -norm : norm;
            java.util.Arrays.fill(v, 0.0);
            double vNorm = 0;
            for (int i = k + 1; i < n; i++) {
                v[i] = a[i][k];
            }
            v[k + 1] -= alpha;
            for (int i = k + 1; i < n; i++) {
                vNorm += v[i] * v[i];
            }
            if (vNorm == 0.0) {
                continue;
            }
            vNorm = Math.sqrt(vNorm);
            // v must have unit length for I - 2 v v<sup>T</sup> to be a reflection.
            for (int i = k + 1; i < n; i++) {
                v[i] /= vNorm;
            }
            // H A H on both sides keeps A symmetric and similar to the original.
            reflectRows(a, v, k + 1);
            reflectColumns(a, v, k + 1);
            // Q gathers H1 H2 ... on the right, which gives A = Q T Q<sup>T</sup>.
            reflectColumns(q, v, k + 1);
        }
        main = new double[n];
        // With n of 0 this is an empty array, not a negative size.
        secondary = new double[Math.max(n - 1, 0)];
        for (int i = 0; i < n; i++) {
            main[i] = a[i][i];
            if (i < n - 1) {
                // Read from above the diagonal; symmetry makes the entry below equal.
                secondary[i] = a[i][i + 1];
            }
        }
    }

    /** m = (I - 2 v v<sup>T</sup>) m, with v zero before index from. */
    private static void reflectRows(double[][] m, double[] v, int from) {
        final int n = m.length;
        for (int j = 0; j < m[0].length; j++) {
            double dot = 0;
            for (int i = from; i < n; i++) {
                dot += v[i] * m[i][j];
            }
            for (int i = from; i < n; i++) {
                m[i][j] -= 2 * v[i] * dot;
            }
        }
    }

    /** m = m (I - 2 v v<sup>T</sup>), with v zero before index from. */
    private static void reflectColumns(double[][] m, double[] v, int from) {
        final int n = v.length;
        for (double[] row : m) {
            double dot = 0;
            for (int j = from; j < n; j++) {
                dot += row[j] * v[j];
            }
            for (int j = from; j < n; j++) {
                row[j] -= 2 * dot * v[j];
            }
        }
    }

    /** The diagonal of T. */
    public double[] getMainDiagonal() {
        // A copy, so callers cannot change the stored diagonal.
        return main.clone();
    }

    /** The diagonal just above (and below) the main one of T. */
    public double[] getSecondaryDiagonal() {
        return secondary.clone();
    }

    /** The orthogonal matrix Q. */
    public Matrix5 getTransform() {
        double[][] copy = new double[q.length][];
        for (int i = 0; i < q.length; i++) {
            copy[i] = q[i].clone();
        }
        return new DenseMatrix3(copy, false);
    }
}
