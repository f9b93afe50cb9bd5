package unnamed;

/**
 * A test on a text.
 */
public interface TextPredicate {
	boolean matches(CharSequence text);
}
