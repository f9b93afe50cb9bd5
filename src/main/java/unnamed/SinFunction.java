package unnamed;

/**
 * Sine of an angle in radians.
 */
public final class SinFunction extends Function {

	@Override
	public double evaluate(double x) {
		// Math.sin returns NaN for an infinite or NaN argument.
		return Math.sin(x);
	}
}
