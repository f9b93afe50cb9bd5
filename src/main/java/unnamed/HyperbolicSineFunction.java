/*
 * Gives sinh x through Math.sinh, an odd function keeping x's sign.
 */
package unnamed;

/**
 * Hyperbolic sine.
 */
public final class HyperbolicSineFunction extends Function {

	@Override
	public double evaluate(double x) {
		return Math.sinh(x);
	}
}
