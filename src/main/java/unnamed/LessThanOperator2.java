package unnamed;

/**
 * True when the first operand is less than the second.
 */
public final class LessThanOperator2 extends ComparisonFunction {

	@Override
	public boolean test(int diff) {
		// Only the sign of diff matters; equal operands give 0 and so false.
		return diff < 0;
	}
}
