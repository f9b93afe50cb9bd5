package unnamed;

/**
 * Logarithm of a number to a given base.
 */
public final class LogFunction2 extends BinaryNumericFunction {

	@Override
	public double apply(double a, double b) throws ParseFailure {
		return Math.log(a) / Math.log(b);
	}
}
