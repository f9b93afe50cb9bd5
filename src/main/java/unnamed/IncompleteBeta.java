/*
 * Static helpers for the regularized incomplete beta function and the log of the beta function.
 * The overloads fill in an epsilon of 1e-14 and an iteration limit of Integer.MAX_VALUE.
 */
package unnamed;

public class IncompleteBeta {
    private static final double EPSILON = 1.0E-14;

    private IncompleteBeta() {
    }

    public static double regularizedBeta(double d, double d2, double d3, double d4, int n) throws FormattedException {
        double d5;
        // Invalid input gives NaN: a NaN argument, x outside [0,1], or a non-positive shape. For
        // example, a = b = 2 gives the threshold 3/6 = 0.5, so x = 0.7 is evaluated as 1 − I(0.3;
        // 2, 2). The swapped call always lands below its own threshold (b+1)/(a+b+2), so it
        // recurses at most once.
        if (Double.isNaN(d) || Double.isNaN(d2) || Double.isNaN(d3) || d < 0.0 || d > 1.0 || d2 <= 0.0 || d3 <= 0.0) {
            d5 = Double.NaN;
        } else if (d > (d2 + 1.0) / (d2 + d3 + 2.0)) {
            // use the symmetry relation where the continued fraction converges faster
            d5 = 1.0 - IncompleteBeta.regularizedBeta(1.0 - d, d3, d2, d4, n);
        } else {
            AbstractSolver fraction = new BetaContinuedFraction(d3, d2);
            // The prefactor is computed in log space as a·ln x + b·ln(1−x) − ln a − ln B(a,b),
            // then exponentiated and divided by the continued fraction's value at x.
            d5 = MathUtil4.exp(d2 * MathUtil4.log(d) + d3 * MathUtil4.log(1.0 - d) - MathUtil4.log(d2) - IncompleteBeta.logBeta(d2, d3, d4, n)) * 1.0 / fraction.solve(d, d4, n);
        }
        return d5;
    }

    public static double logBeta(double d, double d2) {
        return IncompleteBeta.logBeta(d, d2, 1.0E-14, Integer.MAX_VALUE);
    }

    /**
     * Computed as lnΓ(a) + lnΓ(b) − lnΓ(a+b); NaN for NaN or non-positive arguments.
     */
    public static double logBeta(double d, double d2, double d3, int n) {
        double d4;
        if (Double.isNaN(d) || Double.isNaN(d2) || d <= 0.0 || d2 <= 0.0) {
            d4 = Double.NaN;
        } else {
            d4 = Gamma.logGamma(d) + Gamma.logGamma(d2) - Gamma.logGamma(d + d2);
        }
        return d4;
    }

    public static double regularizedBeta(double d, double d2, double d3, int n) throws FormattedException {
        return IncompleteBeta.regularizedBeta(d, d2, d3, 1.0E-14, n);
    }

    public static double regularizedBeta(double d, double d2, double d3) throws FormattedException {
        return IncompleteBeta.regularizedBeta(d, d2, d3, 1.0E-14, Integer.MAX_VALUE);
    }

    public static double regularizedBeta(double d, double d2, double d3, double d4) throws FormattedException {
        return IncompleteBeta.regularizedBeta(d, d2, d3, d4, Integer.MAX_VALUE);
    }
}
