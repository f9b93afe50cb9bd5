package unnamed;

/**
 * Sign of the argument: -1, 0 or 1.
 */
public final class SignumFunction extends Function {

	@Override
	public double evaluate(double x) {
		// As with Math.signum, NaN stays NaN and zeros keep their sign.
		return Math.signum(x);
	}
}
