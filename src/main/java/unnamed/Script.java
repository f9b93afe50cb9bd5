package unnamed;

import java.util.Locale;

/**
 * The kinds of names, each with its own word lists and rules.
 */
public enum Script {
    EXPANDED,
    FILTERED,
    LAST_SEGMENT;

    /** The kind used when none is given. */
    public static final Script DEFAULT = EXPANDED;

    /**
     * The short key that names this kind's resources.
     */
    public String getKey() {
        return name().toLowerCase(Locale.ROOT);
    }
}
