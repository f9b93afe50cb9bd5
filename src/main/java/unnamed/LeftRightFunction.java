package unnamed;

/**
 * The first (or last) characters of a text; the count is the optional second
 * operand, 1 when left out. A negative count is a value error.
 */
public final class LeftRightFunction extends EvaluatorBase {

	private final boolean left;

	public LeftRightFunction(boolean left) {
		this.left = left;
	}

	public FileEntry evaluate(int row, int column, FileEntry arg0) {
		// The one-operand form is the two-operand form with a count of 1.
		return evaluateRange(row, column, arg0, new ConstantExpression(1));
	}

	public FileEntry evaluateRange(int row, int column, FileEntry arg0, FileEntry arg1) {
		String text;
		int count;
		try {
			text = ValueCoercion.toText(arg0, row, column);
			count = ValueCoercion.toInt(arg1, row, column);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		if (count < 0) {
			return MarkerType2.MEDIUM;
		}
		// A count beyond the length gives the whole text. With "abcdef", a count of 2 gives "ab"
		// or "ef", 9 gives the whole text and 0 an empty string.
		int n = Math.min(count, text.length());
		return new StringValue(left ? text.substring(0, n) : text.substring(text.length() - n));
	}
}
