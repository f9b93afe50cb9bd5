package unnamed;

/**
 * Sign of a number: -1, 0 or 1.
 */
public final class SignFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// Math.signum returns NaN for NaN, and -0.0 for -0.0.
		return Math.signum(x);
	}
}
