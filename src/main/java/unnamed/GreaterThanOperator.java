package unnamed;

/**
 * True when the first operand is greater than the second.
 */
public final class GreaterThanOperator extends ComparisonFunction {

	@Override
	public boolean test(int diff) {
		// Only a strictly positive diff passes; zero gives false.
		return diff > 0;
	}
}
