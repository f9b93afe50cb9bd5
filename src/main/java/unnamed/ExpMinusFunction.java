package unnamed;

/**
 * e raised to the negated number.
 */
public final class ExpMinusFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// Gives infinity below about -709.78 and zero for large positive x.
		return Math.exp(-x);
	}
}
