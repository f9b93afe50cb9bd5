package unnamed;

/**
 * e raised to the argument.
 */
public final class Transform2 extends Function {

	@Override
	public double evaluate(double x) {
		// Gives positive infinity for large x, 0 for very negative x, NaN for NaN.
		return Math.exp(x);
	}
}
