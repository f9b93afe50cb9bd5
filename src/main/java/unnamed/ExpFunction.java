package unnamed;

/**
 * e raised to a number.
 */
public final class ExpFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// Overflows to infinity above about 709.78 and goes to zero for large negative x.
		return Math.exp(x);
	}
}
