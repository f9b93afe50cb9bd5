package unnamed;

/**
 * Tells whether an object matches, and describes itself and a mismatch.
 */
public interface ItemMatcher<T> {

	/**
	 * This takes any Object, so implementations check its type themselves.
	 */
	boolean matches(Object item);

	/**
	 * Describes why the item does not match.
	 */
	void writeEntry(Object item, Description mismatch);

	/**
	 * Describes what this matcher matches.
	 */
	void describeTo(Description description);
}
