package unnamed;

/**
 * Base for functions of one text: the text names the result.
 */
public abstract class NameResolverBase extends VarargsFunction {

	public final FileEntry map(int row, int column, FileEntry arg) {
		String text;
		try {
			FileEntry value = ScriptConversions.getValueOf(arg, row, column);
			text = ScriptConversions.toStringValue(value);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
		return resolve(text);
	}

	public abstract FileEntry resolve(String text);
}
