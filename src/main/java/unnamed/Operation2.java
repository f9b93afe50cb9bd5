/*
 * Base for boolean tests on a value at a grid position: evaluate fetches the value, uses its error
 * code when parsing fails, and wraps the answer of apply as a BoolValue.
 */
package unnamed;

public abstract class Operation2 extends BaseOperation {
	public static final TileCombiner ADD =
		new TypeFilter();
	public static final TileCombiner SUBTRACT =
		new StringValueFilter();
	public static final TileCombiner MULTIPLY =
		new BlankTest();
	public static final TileCombiner DIVIDE =
		new IdentityMatcher();
	
	public static final TileCombiner NEGATE =
		new NegateCombiner();
	public static final TileCombiner POWER =
		new PowerCombiner();
	
	public static final TileCombiner IDENTITY =
		new IdentityCombiner();
	
	public static final TileCombiner MODULO =
		new MarkerTypeFilter();
	
	public FileEntry evaluate(int x1, int y1, FileEntry entry) {
		FileEntry element;
		try {
			element = ScriptConversions.getValueOf(entry, x1, y1);
		} catch (ParseFailure e) {
			// A failed conversion does not propagate; its error code reaches apply as the value to
			// test.
			element = e.getErrorCode();
		}
		return BoolValue.valueOf(apply(element));
	} 

	public abstract boolean apply(FileEntry x1);
}
