package unnamed;

/**
 * Cosine of an angle in radians.
 */
public final class CosineFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// NaN for an infinite or NaN argument, as Math.cos defines it.
		return Math.cos(x);
	}
}
