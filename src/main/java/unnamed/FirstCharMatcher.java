/*
 * Tests an input by its first character against a fixed character set.
 */
package unnamed;

/**
 * Match the first character
 */
public final class FirstCharMatcher implements CharMatcher {
	@Override
	public boolean matches(final CharSequence input) {
		// Empty input never matches; otherwise the result is whether CharLookup.contains equals
		// negated.
		return input.length() > 0 && CharLookup.contains(chars, input.charAt(0)) == negated;
	}

	public FirstCharMatcher(final String chars, final boolean negated) {
		this.chars = chars;
		this.negated = negated;
	}

	public final String chars;
	public final boolean negated;
}
