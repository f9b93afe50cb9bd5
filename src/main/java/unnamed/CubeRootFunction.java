package unnamed;

/**
 * Cube root of a number.
 */
public final class CubeRootFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// Defined for negative numbers too: apply(-8) is -2, where Math.pow(x, 1.0 / 3) would give
		// NaN.
		return Math.cbrt(x);
	}
}
