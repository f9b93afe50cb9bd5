package unnamed;

/**
 * A number raised to a power.
 */
public final class Power2Function extends BinaryNumericFunction {

	@Override
	public double apply(double a, double b) throws ParseFailure {
		// As Math.pow: a negative base with a non-integer power gives NaN.
		return Math.pow(a, b);
	}
}
