package unnamed;

/**
 * Logarithm of a number to a given base; the base is 10 when left out.
 */
public final class LogFunction2 extends EvaluatorBase {

	/**
	 * The default base of 10 is built on every call and takes the same path as a base given by the
	 * caller.
	 */
	public FileEntry evaluate(int row, int column, FileEntry number) {
		return evaluateRange(row, column, number, new ConstantExpression(AbstractFunction.tenValue));
	}

	public FileEntry evaluateRange(int row, int column, FileEntry number, FileEntry base) {
		double result;
		try {
			double a = AbstractFunction.evaluateDouble(number, row, column);
			double b = AbstractFunction.evaluateDouble(base, row, column);
			// Both operands share one try, so a failure in either gives its error code. Example:
			// number 8, base 2 gives about 3.
			result = Math.log(a) / Math.log(b);
			AbstractFunction.checkFinite(result);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return new ConstantExpression(result);
	}
}
