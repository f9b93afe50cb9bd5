/*
 * Matches only zero-length text; a null text throws NullPointerException.
 */
package unnamed;

public final class EmptyStringPredicate implements TextPredicate {

	public boolean matches(CharSequence text) {
		return text.length() == 0;
	}
}
