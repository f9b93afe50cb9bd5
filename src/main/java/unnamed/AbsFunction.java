package unnamed;

/**
 * Absolute value of a number.
 */
public final class AbsFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// -0.0 gives 0.0, and NaN stays NaN.
		return Math.abs(x);
	}
}
