package unnamed;

/**
 * Reciprocal: one divided by the argument.
 */
public final class Reciprocal extends Function {

	@Override
	public double evaluate(double x) {
		// Floating-point division: 0 gives Infinity, -0.0 gives -Infinity, and NaN stays NaN.
		return 1 / x;
	}
}
