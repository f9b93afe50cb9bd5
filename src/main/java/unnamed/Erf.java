package unnamed;

/**
 * The error function. Also a decoder of the hidden strings.
 */
public class Erf {

    private static final double EPSILON = 1.0E-15;

    private static final int MAX_ITERATIONS = 10000;

    private Erf() {
    }

    /**
     * erf(x) = 2/sqrt(pi) * integral of exp(-t^2) from 0 to x, from the regularized lower
     * incomplete gamma function of shape 1/2 at x^2.
     */
    public static double erf(double x) throws FormattedException {
        // Beyond 40 the result equals ±1 within rounding, so the gamma series is skipped.
        if (Math.abs(x) > 40) {
            return x > 0 ? 1 : -1;
        }
        double ret = Gamma.regularizedGammaP(0.5, x * x, EPSILON, MAX_ITERATIONS);
        // erf is odd, so erf(-1) = -erf(1) ≈ -0.8427.
        return x < 0 ? -ret : ret;
    }

    // Decoder of the hidden strings: gives its argument back unchanged.
    public static String decode(String s) {
        return s;
    }
}
