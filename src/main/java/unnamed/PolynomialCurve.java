/*
 * Evaluates a cubic in input by passing PolynomialBasis.combine the powers of input, the weights
 * (0, 0, 1, n) and the stored coefficients.
 */
package unnamed;

public class PolynomialCurve implements BivariateFunction {
    public final PolynomialBasis curve;
    public final double[][] coefficients;

    public double evaluate(double input, double n) {
        // For input 2 the powers are {1, 2, 4, 8}.
        double d = input * input;
        double input2 = d * input;
        return PolynomialBasis.combine(this.curve, new double[] { 1.0, input, d, input2 }, new double[] { 0.0, 0.0, 1.0, n }, this.coefficients);
    }

    public PolynomialCurve(final PolynomialBasis curve, final double[][] coefficients) {
        this.curve = curve;
        this.coefficients = coefficients;
    }
}
