/*
 * Gives cosh x through Math.cosh; any finite x yields at least 1.
 */
package unnamed;

/**
 * Hyperbolic cosine.
 */
public final class HyperbolicCosineFunction extends Function {

	@Override
	public double evaluate(double x) {
		return Math.cosh(x);
	}
}
