package unnamed;

/**
 * Rounds a number down (toward zero) to a multiple of a significance.
 */
public final class FloorFunction extends BinaryNumericFunction {

	@Override
	public double apply(double a, double b) throws ParseFailure {
		// A zero significance is allowed only for zero, which gives 0.
		if (b == 0) {
			if (a == 0) {
				return 0;
			}
			throw new ParseFailure(MarkerType2.SHORT);
		}
		if (a > 0 && b < 0) {
			throw new ParseFailure(MarkerType2.WIDE);
		}
		return Math.floor(a / b) * b;
	}
}
