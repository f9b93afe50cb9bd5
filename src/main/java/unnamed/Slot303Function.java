package unnamed;

/**
 * The sum of the squares of the differences of the pairs.
 */
public final class Slot303Function extends PairSumFunction {

	@Override
	public double term(double x, double y) {
		// Example: the pair (5, 2) adds 9.
		return (x - y) * (x - y);
	}
}
