/*
 * Gathers text in a builder through chained calls that all return this description, and matchers
 * write into it through describeTo.
 */
package unnamed;

/**
 * Collects the text that describes matchers and mismatches.
 */
public class Description {

	/**
	 * A description that keeps nothing.
	 */
	public static final Description DEFAULT = new Description(null);

	/**
	 * Null only for DEFAULT, which drops every append and whose toString gives empty text.
	 */
	private final StringBuilder out;

	public Description() {
		this(new StringBuilder());
	}

	private Description(StringBuilder out) {
		this.out = out;
	}

	public Description append(Object value) {
		if (out != null) {
			out.append(value);
		}
		return this;
	}

	public Description appendText(String text) {
		return append(text);
	}

	public Description appendValue(Object value) {
		return append(String.valueOf(value));
	}

	public Description appendDescriptionOf(ItemMatcher<?> matcher) {
		matcher.describeTo(this);
		return this;
	}

	public Description appendMatcher(ItemMatcher<?> matcher) {
		return appendDescriptionOf(matcher);
	}

	@Override
	public String toString() {
		return out == null ? "" : out.toString();
	}
}
