package unnamed;

/**
 * The number of cells of a range that meet a criteria (see {@link CriteriaMatcher}).
 */
public final class Slot346Function extends BaseComparison {

	public FileEntry evaluateBinary(int row, int column, FileEntry range, FileEntry criteria) {
		FileEntry condition;
		try {
			// The criteria is evaluated once; an error there returns before any counting.
			condition = ScriptConversions.getValueOf(criteria, row, column);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new ConstantExpression(WeightUtils.count(range, new CriteriaMatcher(condition)));
	}
}
