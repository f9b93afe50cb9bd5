package unnamed;

/**
 * The bicubic polynomial basis of one spline patch: sums coefficient[i][j] &times; xPower[i] &times; yPower[j].
 * The partial-derivative functions of a patch pass the powers (or their derivatives) of x and y.
 */
public class PolynomialBasis {

    /**
     * Combines the x and y power terms with the coefficients.
     */
    public static double combine(final PolynomialBasis basis, final double[] xPowers, final double[] yPowers,
            final double[][] coefficients) {
        double result = 0;
        // The power arrays set the loop bounds, so coefficients needs at least xPowers.length
        // rows, each with yPowers.length entries.
        for (int i = 0; i < xPowers.length; i++) {
            for (int j = 0; j < yPowers.length; j++) {
                result += coefficients[i][j] * xPowers[i] * yPowers[j];
            }
        }
        return result;
    }
}
