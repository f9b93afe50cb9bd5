package unnamed;

/**
 * A test on a text.
 */
public interface TextPredicate {
}
