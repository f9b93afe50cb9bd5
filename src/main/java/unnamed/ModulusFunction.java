package unnamed;

/**
 * Remainder of a division, with the sign of the divisor.
 */
public final class ModulusFunction extends BinaryNumericFunction {

	@Override
	public double apply(double a, double b) throws ParseFailure {
		// A zero divisor gives the error value, not NaN.
		if (b == 0) {
			throw new ParseFailure(MarkerType2.SHORT);
		}
		// Example: -7 mod 3 = -7 - 3 * floor(-2.33) = -7 + 9 = 2, which takes the divisor's sign.
		return a - b * Math.floor(a / b);
	}
}
