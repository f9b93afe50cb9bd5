package unnamed;

/**
 * Bicubic spline through values given on a grid: on each grid cell a bicubic Hermite patch
 * matches the values, the partial derivatives and the cross derivative at the four corners.
 */
public class BicubicSplineFunction implements BivariateFunction {

    private final double[] xval;
    private final double[] yval;
    private final double[][] f;
    private final double[][] dFdX;
    private final double[][] dFdY;
    private final double[][] d2FdXdY;

    public BicubicSplineFunction(double[] x, double[] y, double[][] f, double[][] dFdX, double[][] dFdY,
            double[][] d2FdXdY) {
        // Every table needs one row per x value, and each axis needs at least one point.
        if (x.length == 0 || y.length == 0 || f.length != x.length || dFdX.length != x.length
                || dFdY.length != x.length || d2FdXdY.length != x.length) {
            throw new IllegalArgumentException();
        }
        // Only the grid arrays are copied. The value and derivative tables are kept by reference,
        // so later changes to them change the spline.
        this.xval = x.clone();
        this.yval = y.clone();
        this.f = f;
        this.dFdX = dFdX;
        this.dFdY = dFdY;
        this.d2FdXdY = d2FdXdY;
    }

    public double evaluate(double x, double y) {
        final int i = searchIndex(x, xval);
        final int j = searchIndex(y, yval);
        // Cell sizes: u and v run over 0..1, so derivative terms must be rescaled by these.
        final double dx = xval[i + 1] - xval[i];
        final double dy = yval[j + 1] - yval[j];
        // For example, x = 1.5 in the cell [1, 2] gives u = 0.5.
        final double u = (x - xval[i]) / dx;
        final double v = (y - yval[j]) / dy;
        final double[] hu = hermite(u);
        final double[] hv = hermite(v);
        double result = 0;
        for (int a = 0; a < 2; a++) {
            for (int b = 0; b < 2; b++) {
                final double valueU = hu[a];
                // The slope bases are slopes in u, so multiplying by dx turns them into slopes in
                // x.
                final double slopeU = hu[a + 2] * dx;
                final double valueV = hv[b];
                final double slopeV = hv[b + 2] * dy;
                // Sixteen terms: at each of the four corners the value, both partial derivatives
                // and the cross derivative.
                result += valueU * valueV * f[i + a][j + b]
                        + slopeU * valueV * dFdX[i + a][j + b]
                        + valueU * slopeV * dFdY[i + a][j + b]
                        + slopeU * slopeV * d2FdXdY[i + a][j + b];
            }
        }
        return result;
    }

    /** Hermite basis at t: value at start, value at end, slope at start, slope at end. */
    private static double[] hermite(double t) {
        final double t2 = t * t;
        final double t3 = t2 * t;
        // At t = 0 this gives 1, 0, 0, 0 and at t = 1 it gives 0, 1, 0, 0, so the patch meets the
        // corner values exactly.
        return new double[] {
            2 * t3 - 3 * t2 + 1,
            -2 * t3 + 3 * t2,
            t3 - 2 * t2 + t,
            t3 - t2
        };
    }

    /** Index of the grid cell holding c (the last cell for its upper end). */
    private static int searchIndex(double c, double[] val) {
        // Points outside the grid are refused, and so is a grid of one point, which has no cell.
        if (c < val[0] || c > val[val.length - 1] || val.length < 2) {
            throw new IllegalArgumentException();
        }
        for (int i = 1; i < val.length; i++) {
            // A point on an inner knot goes to the cell below it; c equal to val[0] gives cell 0.
            if (c <= val[i]) {
                return i - 1;
            }
        }
        return val.length - 2;
    }
}
