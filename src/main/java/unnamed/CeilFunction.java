package unnamed;

/**
 * Smallest whole number not below a number.
 */
public final class CeilFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// Rounds toward positive infinity: -1.5 gives -1.0 and 1.2 gives 2.0.
		return Math.ceil(x);
	}
}
