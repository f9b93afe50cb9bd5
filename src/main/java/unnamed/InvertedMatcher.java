/*
 * Wraps one matcher and reverses its verdict; invert is the factory for it.
 */
package unnamed;

/**
 * Matches what another matcher does not match.
 */
public final class InvertedMatcher<T> extends AbstractSerializer<T> {

	private final ItemMatcher<T> matcher;

	public InvertedMatcher(ItemMatcher<T> matcher) {
		this.matcher = matcher;
	}

	public boolean matches(Object item) {
		// Every item, null included, goes to the wrapped matcher unchanged and its answer is
		// negated.
		return !matcher.matches(item);
	}

	public void describeTo(Description description) {
		description.appendDescriptionOf(matcher);
	}

	@ErrorLogger
	public static <T> ItemMatcher<T> invert(ItemMatcher<T> matcher) {
		return new InvertedMatcher<T>(matcher);
	}
}
