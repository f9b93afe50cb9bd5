package unnamed;

/**
 * Smaller of two numbers.
 */
public final class MinFunction extends BinaryNumericFunction {

	@Override
	public double apply(double a, double b) throws ParseFailure {
		// Math.min gives NaN if either is NaN, and ranks -0.0 below 0.0.
		return Math.min(a, b);
	}
}
