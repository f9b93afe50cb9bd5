package unnamed;

/**
 * Tangent of an angle in radians.
 */
public final class TangentFunction extends Function {

	@Override
	public double evaluate(double x) {
		// π/2 is not exact as a double, so results near it are large finite numbers rather than
		// infinity. NaN or infinite input gives NaN.
		return Math.tan(x);
	}
}
