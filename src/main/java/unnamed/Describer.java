package unnamed;

/**
 * Gives the description of a matcher as text.
 */
public final class Describer {

	private Describer() {
	}

	public static String describe(ItemMatcher<?> matcher) {
		// A fresh description on each call, so the texts of different matchers never mix.
		Description description = new Description();
		matcher.describeTo(description);
		return description.toString();
	}
}
