package unnamed;

/**
 * Rounds a number up (away from zero) to a multiple of a significance.
 */
public final class CeilingFunction extends BinaryNumericFunction {

	@Override
	public double apply(double a, double b) throws ParseFailure {
		if (b == 0) {
			// Zero significance gives 0 for any number.
			return 0;
		}
		if (a > 0 && b < 0) {
			throw new ParseFailure(MarkerType2.WIDE);
		}
		// Example: 2.5 with significance 2 gives ceil(1.25) * 2 = 4.
		return Math.ceil(a / b) * b;
	}
}
