/*
 * Formats the pattern with its arguments under the US locale, so a message reads the same whatever
 * the default locale is, and returns the exception without throwing it, leaving the throw to the
 * caller.
 */
package unnamed;

import java.util.Locale;

/**
 * Builds standard exceptions whose message comes from a message pattern.
 */
public final class MathErrors {

    private MathErrors() {
    }

    public static IllegalArgumentException illegalArgument(Context pattern, Object... arguments) {
        return new IllegalArgumentException(pattern.format(Locale.US, arguments));
    }

    public static IllegalStateException illegalState(Context pattern, Object... arguments) {
        return new IllegalStateException(pattern.format(Locale.US, arguments));
    }
}
