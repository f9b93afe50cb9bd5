/*
 * Returns x times x; very large magnitudes overflow to infinity.
 */
package unnamed;

/**
 * Second power.
 */
public final class SquaredFunction extends Function {

	@Override
	public double evaluate(double x) {
		return x * x;
	}
}
