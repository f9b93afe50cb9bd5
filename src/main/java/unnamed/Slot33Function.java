package unnamed;

/**
 * The number that a text reads as; a text that is no number is a value error.
 */
public final class Slot33Function extends VarargsFunction {

	public FileEntry map(int row, int column, FileEntry arg) {
		String text;
		try {
			text = ValueCoercion.toText(arg, row, column);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		// A null means the text reads as no number.
		Double d = ScriptConversions.parseNumber(text);
		if (d == null) {
			return MarkerType2.MEDIUM;
		}
		return new ConstantExpression(d.doubleValue());
	}
}
