package unnamed;

/**
 * The blank value: an empty cell or an argument left out. One instance, known under the names its users give it.
 */
public final class NodeTypes implements FileEntry {

	/**
	 * Every name below is this one object, so == with any of them tests for blank. The private
	 * constructor allows no second instance.
	 */
	public static final NodeTypes BLANK = new NodeTypes();
	public static final NodeTypes NULL = BLANK;
	public static final NodeTypes NONE = BLANK;
	public static final NodeTypes EMPTY = BLANK;
	public static final NodeTypes EMPTY_RESULT = BLANK;
	public static final NodeTypes SENTINEL = BLANK;
	public static final NodeTypes DEFAULT = BLANK;
	public static final NodeTypes ROOT = BLANK;

	private NodeTypes() {
	}
}
