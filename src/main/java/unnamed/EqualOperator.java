package unnamed;

/**
 * True when the operands are equal.
 */
public final class EqualOperator extends ComparisonFunction {

	@Override
	public boolean test(int diff) {
		// Only a difference of exactly zero counts as equal.
		return diff == 0;
	}
}
