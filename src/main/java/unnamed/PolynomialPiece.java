package unnamed;

import java.io.Serializable;

/**
 * A polynomial of one variable: c[0] + c[1] x + c[2] x^2 + ...
 */
public class PolynomialPiece implements Filter, Serializable {

    private static final long serialVersionUID = 1L;

    private final double[] coefficients;

    /** The polynomial with a copy of the coefficients, the constant term first. */
    public PolynomialPiece(double[] c) {
        int n = c.length;
        // An empty array has no constant term and is refused.
        if (n == 0) {
            throw ExceptionFactory.create(ErrorMessages4.NO_DATA);
        }
        // leave out the highest terms that are zero
        while (n > 1 && c[n - 1] == 0.0) {
            --n;
        }
        // At least the constant term always remains: {0, 0} becomes {0}, and {1, 2, 0} becomes {1,
        // 2}.
        coefficients = new double[n];
        System.arraycopy(c, 0, coefficients, 0, n);
    }

    /** The value at x, by Horner's rule. */
    @Override
    public double evaluate(double x) {
        // Starts from the highest term; for {1, 2, 3} at x = 2 this gives 3, then 3*2+2 = 8, then
        // 8*2+1 = 17.
        double result = coefficients[coefficients.length - 1];
        for (int j = coefficients.length - 2; j >= 0; j--) {
            result = x * result + coefficients[j];
        }
        return result;
    }

    /** The derivative polynomial. */
    public PolynomialPiece derivative() {
        int n = coefficients.length;
        // A constant has the derivative 0.
        if (n == 1) {
            return new PolynomialPiece(new double[] { 0.0 });
        }
        double[] d = new double[n - 1];
        for (int i = n - 1; i > 0; i--) {
            // The term c[i] x^i becomes i c[i] x^(i-1), so {1, 2, 3} gives {2, 6}.
            d[i - 1] = i * coefficients[i];
        }
        return new PolynomialPiece(d);
    }

    public double[] getCoefficients() {
        // Returns a copy, so callers cannot change this polynomial.
        return coefficients.clone();
    }
}
