/*
 * Evaluates dividend and divisor at the same x and divides as doubles, so a zero divisor gives
 * infinity or NaN, not an exception.
 */
package unnamed;

/**
 * A function divided by another.
 */
public class QuotientFunction extends Function {

	public final Function dividend;
	public final Filter divisor;

	public QuotientFunction(Function dividend, Filter divisor) {
		this.dividend = dividend;
		this.divisor = divisor;
	}

	@Override
	public double evaluate(double x) throws FilterException {
		return dividend.evaluate(x) / divisor.evaluate(x);
	}
}
