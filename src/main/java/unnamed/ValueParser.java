package unnamed;

/**
 * Base for functions of one text: the text is read into a new value.
 */
public abstract class ValueParser extends VarargsFunction {

	public final FileEntry map(int row, int column, FileEntry arg) {
		String text;
		try {
			FileEntry value = ScriptConversions.getValueOf(arg, row, column);
			text = ScriptConversions.toStringValue(value);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return parse(text);
	}

	public abstract FileEntry parse(String text);
}
