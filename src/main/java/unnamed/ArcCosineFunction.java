package unnamed;

/**
 * Arc cosine of a number, in radians.
 */
public final class ArcCosineFunction extends DoubleFunction2 {

	@Override
	public double apply(double x) {
		// Inputs outside -1 to 1 give NaN. Results lie between 0 and pi.
		return Math.acos(x);
	}
}
