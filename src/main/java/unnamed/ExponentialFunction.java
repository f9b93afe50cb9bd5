/*
 * Function whose value is e^x - 1, computed with expm1 so that small x keeps its precision.
 */
package unnamed;

public final class ExponentialFunction extends Function {
	public double evaluate(double x) {
		return MathUtil4.expm1(x);
	}
}
