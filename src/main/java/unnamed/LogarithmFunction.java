/*
 * Natural logarithm: NaN for negatives, negative infinity at zero.
 */
package unnamed;

/**
 * Natural logarithm.
 */
public final class LogarithmFunction extends Function {

	@Override
	public double evaluate(double x) {
		return Math.log(x);
	}
}
