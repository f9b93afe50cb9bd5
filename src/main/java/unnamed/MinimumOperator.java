package unnamed;

/**
 * Smaller of the two arguments.
 */
public final class MinimumOperator extends BinaryOperator {

	@Override
	public double apply(double left, double right) {
		// Math.min gives NaN if either is NaN, and ranks -0.0 below 0.0.
		return Math.min(left, right);
	}
}
