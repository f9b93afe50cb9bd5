/*
 * Matches a character sequence only when its string form equals the expected text exactly.
 */
package unnamed;

public final class StringMatcher implements CharMatcher {
	public final String expected;

	public StringMatcher(final String expected) {
		this.expected = expected;
	}

	@Override
	public boolean matches(final CharSequence sequence) {
		return sequence.toString().equals(this.expected);
	}
}
