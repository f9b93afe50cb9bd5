package unnamed;

/**
 * Larger of two numbers.
 */
public final class MaxFunction extends BinaryNumericFunction {

	@Override
	public double apply(double a, double b) throws ParseFailure {
		// Math.max gives NaN if either is NaN, and ranks 0.0 above -0.0.
		return Math.max(a, b);
	}
}
