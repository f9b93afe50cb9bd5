package unnamed;

/**
 * Half of a number.
 */
public final class HalfFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// Floating division: 3 gives 1.5, not 1.
		return x / 2;
	}
}
