package unnamed;

/**
 * The sum of the differences of the squares of the pairs.
 */
public final class Slot304Function extends PairSumFunction {

	@Override
	public double term(double x, double y) {
		// Example: the pair (3, 2) adds 5; swapping the pair flips the sign.
		return x * x - y * y;
	}
}
