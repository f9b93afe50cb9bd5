package unnamed;

/**
 * One divided by the argument.
 */
public final class InverseFunction extends Function {

	@Override
	public double evaluate(double x) {
		// Floating-point division: zero gives infinity rather than an exception.
		return 1 / x;
	}
}
