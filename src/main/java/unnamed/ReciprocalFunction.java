package unnamed;

/**
 * One divided by a number.
 */
public final class ReciprocalFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// Floating-point division: 0 gives Infinity, -0.0 gives -Infinity, and NaN stays NaN.
		return 1 / x;
	}
}
