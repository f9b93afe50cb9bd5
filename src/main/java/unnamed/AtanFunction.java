package unnamed;

/**
 * Arc tangent, in radians.
 */
public final class AtanFunction extends Function {

	@Override
	public double evaluate(double x) {
		// The result lies between -pi/2 and pi/2, and NaN gives NaN.
		return Math.atan(x);
	}
}
