package unnamed;

/**
 * The number of periods of an investment: rate, payment, present value, the
 * optional future value and whether payments fall due at the start.
 */
public final class NperFunction extends BaseFunction {

	@Override
	public double evaluate(double rate, double payment, double presentValue, double futureValue, boolean due) {
		// The operands go to RateMath.solveNper unchanged and in the same order.
		return RateMath.solveNper(rate, payment, presentValue, futureValue, due);
	}
}
