package unnamed;

/**
 * Terms of the saddle point expansion of the binomial and Poisson probabilities (after
 * C. Loader, "Fast and Accurate Computation of Binomial Probabilities").
 */
public final class ExpansionTerms {

    private static final double HALF_LOG_2_PI = 0.5 * Math.log(2.0 * Math.PI);

    private ExpansionTerms() {
    }

    /**
     * The error of Stirling's formula at z: log(z!) - (z + 1/2) log(z) + z - log(2 pi)/2.
     */
    public static double logCorrection(double z) {
        if (z < 15.0) {
            // A z of 0 or less gives 0.
            if (z <= 0.0) {
                return 0.0;
            }
            return Gamma.logGamma(z + 1.0) - (z + 0.5) * Math.log(z) + z - HALF_LOG_2_PI;
        }
        // From 15 up, the asymptotic series in 1/z replaces logGamma; its coefficients are 1/12,
        // 1/360, 1/1260, 1/1680 and 1/1188.
        double z2 = z * z;
        return (0.083333333333333333333 - (0.00277777777777777777778 - (0.00079365079365079365079365
                - (0.000595238095238095238095238 - 0.0008417508417508417508417508 / z2) / z2) / z2) / z2) / z;
    }

    /**
     * The deviance term x log(x / mu) + mu - x, summed as a series where x and mu are close.
     */
    public static double deviance(double x, double mu) {
        double ret;
        // Where x and mu are within a tenth of their sum, the direct formula loses precision, so a
        // series in v = (x - mu)/(x + mu) is summed instead.
        if (Math.abs(x - mu) < 0.1 * (x + mu)) {
            double d = x - mu;
            double v = d / (x + mu);
            double s1 = v * d;
            double s = Double.NaN;
            double ej = 2.0 * x * v;
            v = v * v;
            int j = 1;
            // s starts as NaN so the loop runs at least once; it stops when adding a term no
            // longer changes the sum.
            while (s1 != s) {
                s = s1;
                ej *= v;
                s1 = s + ej / ((j * 2) + 1);
                ++j;
            }
            ret = s1;
        } else {
            ret = x * Math.log(x / mu) + mu - x;
        }
        return ret;
    }
}
