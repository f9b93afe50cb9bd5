package unnamed;

/**
 * A set of words that may be empty, hold any word, or hold some given words.
 */
public abstract class Maybe {

    /**
     * Returns the one word of this set.
     */
    public abstract String getValue();

    /**
     * True when the set holds no word.
     */
    public abstract boolean isAbsent();

    /**
     * True when the set holds exactly one word.
     */
    public abstract boolean isPresent();

    public abstract boolean matches(String value);

    /**
     * Restricts this set to the words of the other.
     */
    public abstract Maybe orElse(Maybe other);

    /**
     * The set of a phoneme joined to another: restricted to the words of both,
     * as {@link #orElse} does.
     */
    public Maybe combine(Maybe other) {
        // Only delegates, so a subclass that overrides orElse changes combine the same way.
        return orElse(other);
    }
}
