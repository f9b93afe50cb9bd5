package unnamed;

/**
 * The net present value of a series of cash flows (the operands after the
 * first) at the rate of the first operand, each flow at the end of its period.
 */
public final class Slot11Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length < 2) {
			return MarkerType2.MEDIUM;
		}
		double result;
		try {
			double rate = AbstractFunction.evaluateDouble(args[0], row, column);
			// The flows are the operands after the rate; two operands give one flow.
			FileEntry[] flows = new FileEntry[args.length - 1];
			System.arraycopy(args, 1, flows, 0, flows.length);
			result = RateMath.discountSeries(rate, MultiArgEvaluator.evaluateArgs(flows));
			// A failed check is caught below and returned as its error value.
			AbstractFunction.checkFinite(result);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new ConstantExpression(result);
	}
}
