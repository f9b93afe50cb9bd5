package unnamed;

/**
 * Second power of a number.
 */
public final class SquareFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// Overflows to infinity beyond about 1.34e154 in magnitude; NaN stays NaN.
		return x * x;
	}
}
