package unnamed;

/**
 * Largest whole number not above the argument.
 */
public final class FloorValueFunction extends Function {

	@Override
	public double evaluate(double x) {
		// Rounds toward negative infinity, so -2.5 gives -3, not -2.
		return Math.floor(x);
	}
}
