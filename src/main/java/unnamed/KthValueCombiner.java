package unnamed;

/**
 * Gives the k-th largest (or smallest) number of the first operand; k is the second operand.
 */
public final class KthValueCombiner extends BaseComparison {

	private final boolean largest;

	public KthValueCombiner(boolean largest) {
		this.largest = largest;
	}

	public FileEntry evaluateBinary(int row, int column, FileEntry arg0, FileEntry arg1) {
		double result;
		try {
			double[] values = MultiArgEvaluator.evaluateArgs(arg0);
			double k = AbstractFunction.evaluateDouble(arg1, row, column);
			// k below 1 gives MarkerType2.WIDE instead of a number.
			if (k < 1) {
				return MarkerType2.WIDE;
			}
			// A fractional k is rounded up: 2.1 picks the 3rd value.
			int ik = (int) Math.ceil(k);
			result = largest ? Statistics.kthLargest(values, ik) : Statistics.kthSmallest(values, ik);
			AbstractFunction.checkFinite(result);
		} catch (ParseFailure e) {
			// A failure is returned as its error code rather than thrown.
			return e.getErrorCode();
		}
		return new ConstantExpression(result);
	}
}
