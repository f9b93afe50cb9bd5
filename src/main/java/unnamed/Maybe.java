package unnamed;

import java.util.HashSet;
import java.util.Set;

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
     * Joins this set with the other: the words of both.
     */
    public Maybe combine(Maybe other) {
        if (!(this instanceof EnumeratedStringSet)) {
            return other;
        }
        if (other == Conditions.primaryFilter) {
            return this;
        }
        if (!(other instanceof EnumeratedStringSet)) {
            return other;
        }
        Set<String> union = new HashSet<>(((EnumeratedStringSet) this).getValues());
        union.addAll(((EnumeratedStringSet) other).getValues());
        return EnumeratedStringSet.of(union);
    }
}
