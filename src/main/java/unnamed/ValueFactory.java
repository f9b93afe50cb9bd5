package unnamed;

/**
 * Base for functions of one text: the result is made from the text.
 */
public abstract class ValueFactory extends VarargsFunction {

	public final FileEntry map(int row, int column, FileEntry arg) {
		String text;
		try {
			FileEntry value = ScriptConversions.getValueOf(arg, row, column);
			text = ScriptConversions.toStringValue(value);
		} catch (ParseFailure e) {
			// An operand error becomes the function's result, and create is not called.
			return e.getErrorCode();
		}
		return create(text);
	}

	public abstract FileEntry create(String text);
}
