package unnamed;

/**
 * A link: its value is the optional second operand (the text shown), else the
 * link itself.
 */
public final class Slot359Function extends EvaluatorBase {

	public FileEntry evaluate(int row, int column, FileEntry link) {
		// With one operand the link itself is what is shown.
		return evaluateRange(row, column, link, link);
	}

	/**
	 * The link operand is never read; only the shown operand is evaluated.
	 */
	public FileEntry evaluateRange(int row, int column, FileEntry link, FileEntry shown) {
		try {
			return ScriptConversions.getValueOf(shown, row, column);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
	}
}
