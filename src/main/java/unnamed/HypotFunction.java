package unnamed;

/**
 * Length of the hypotenuse of a right triangle with the given legs.
 */
public final class HypotFunction extends BinaryNumericFunction {

	@Override
	public double apply(double a, double b) throws ParseFailure {
		// Math.hypot avoids overflow from squaring the legs; hypot(3, 4) is 5.
		return Math.hypot(a, b);
	}
}
