package unnamed;

/**
 * True when the first operand is not greater than the second.
 */
public final class AndOperator extends ComparisonFunction {

	@Override
	public boolean test(int diff) {
		// A difference of zero passes too, so equal operands give true.
		return diff <= 0;
	}
}
