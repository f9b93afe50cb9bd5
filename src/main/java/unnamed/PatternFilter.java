/*
 * Holds a regular expression, a set of terms and an inversion flag. The static accessors expose
 * the flag and the terms.
 */
package unnamed;

import java.util.Set;
import java.util.regex.Pattern;

/**
 * A pattern and an inverter.
 *
 */
public final class PatternFilter {
    private final Pattern pattern;
    private final boolean inverted;
    private final Set<String> terms;

    private PatternFilter(Pattern pattern, Set<String> terms, boolean inverted) {
        this.pattern = pattern;
        this.terms = terms;
        this.inverted = inverted;
    }

    public static boolean isInverted(PatternFilter filter) {
        return filter.inverted;
    }

    public static Set getTerms(PatternFilter filter) {
        return filter.terms;
    }


    /**
     * find() succeeds on a match anywhere in str, not only on a whole-string match. The inverted
     * flag is not applied here; callers read it through isInverted.
     */
    public boolean containsMatch(String str) {
        return pattern.matcher(str).find();
    }
}
