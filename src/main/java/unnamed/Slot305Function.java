package unnamed;

/**
 * The sum of the sums of the squares of the pairs.
 */
public final class Slot305Function extends PairSumFunction {

	@Override
	public double term(double x, double y) {
		// Example: the pair (3, 2) adds 13.
		return x * x + y * y;
	}
}
