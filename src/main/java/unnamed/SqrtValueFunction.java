/*
 * Returns the square root of x; Math.sqrt gives NaN for negative x.
 */
package unnamed;

/**
 * Square root.
 */
public final class SqrtValueFunction extends Function {

	@Override
	public double evaluate(double x) {
		return Math.sqrt(x);
	}
}
