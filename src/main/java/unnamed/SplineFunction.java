/*
 * Interpolates points with a natural cubic spline. The constructor checks the input, copies the
 * arrays and solves once for the second derivatives at the knots. Evaluate then only finds the
 * interval by binary search and applies the cubic formula.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The natural cubic spline through the points (x[i], y[i]): second derivative zero at both ends.
 */
public class SplineFunction implements Filter, Serializable {

    private static final long serialVersionUID = 1L;

    private final double[] x;

    private final double[] y;

    /** Second derivatives at the knots. */
    private final double[] m;

    public SplineFunction(double[] x, double[] y) throws FormattedException {
        if (x.length != y.length) {
            throw new FormattedException(ErrorMessages4.LENGTH_MISMATCH, x.length, y.length);
        }
        if (x.length < 3) {
            throw new FormattedException(ErrorMessages4.NOT_ENOUGH_POINTS, x.length, 3);
        }
        for (int i = 1; i < x.length; i++) {
            if (x[i] <= x[i - 1]) {
                throw new FormattedException(ErrorMessages4.NOT_STRICTLY_INCREASING, i - 1, x[i - 1], i, x[i]);
            }
        }
        this.x = x.clone();
        this.y = y.clone();
        int n = x.length - 1;
        m = new double[n + 1];
        // tridiagonal system for the inner second derivatives
        double[] sub = new double[n];
        double[] rhs = new double[n];
        for (int i = 1; i < n; i++) {
            double h0 = x[i] - x[i - 1];
            double h1 = x[i + 1] - x[i];
            // Forward elimination of the tridiagonal system: the diagonal loses h0 times the
            // previous row's scaled superdiagonal, and the right side is divided by the diagonal
            // in the same step.
            double diag = 2.0 * (h0 + h1) - (i > 1 ? h0 * sub[i - 1] : 0.0);
            sub[i] = h1 / diag;
            double r = 6.0 * ((y[i + 1] - y[i]) / h1 - (y[i] - y[i - 1]) / h0);
            rhs[i] = (r - (i > 1 ? h0 * rhs[i - 1] : 0.0)) / diag;
        }
        // Back substitution; m[0] and m[n] stay 0, which makes the spline natural.
        for (int i = n - 1; i >= 1; i--) {
            m[i] = rhs[i] - sub[i] * m[i + 1];
        }
    }

    @Override
    public double evaluate(double t) throws FilterException {
        if (t < x[0] || t > x[x.length - 1]) {
            throw new FilterException(t);
        }
        int i = Arrays.binarySearch(x, t);
        if (i >= 0) {
            return y[i];
        }
        // For a t that is not a knot, binarySearch gives -(insertion point)-1, so i becomes the
        // left knot: t=1.5 in {0,1,2} gives -3, then i=1.
        i = -i - 2;
        double h = x[i + 1] - x[i];
        double a = (x[i + 1] - t) / h;
        double b = (t - x[i]) / h;
        return a * y[i] + b * y[i + 1]
                + ((a * a * a - a) * m[i] + (b * b * b - b) * m[i + 1]) * h * h / 6.0;
    }
}
