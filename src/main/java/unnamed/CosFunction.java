package unnamed;

/**
 * Cosine of an angle in radians.
 */
public final class CosFunction extends Function {

	@Override
	public double evaluate(double x) {
		// NaN for an infinite or NaN argument, as Math.cos defines it.
		return Math.cos(x);
	}
}
