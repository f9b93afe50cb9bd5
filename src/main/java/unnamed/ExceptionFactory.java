/*
 * Static helpers that build exceptions from a message pattern and its arguments, ready for callers
 * to throw. Six of them return the same LocalizedIllegalArgument and differ only in name.
 * illegalState formats its text at once, and the parse and unsupported helpers hand the work to
 * other classes.
 */
package unnamed;

import java.util.Locale;

/**
 * Builds the unchecked exceptions of the numerics classes from a message pattern and its
 * arguments.
 */
public final class ExceptionFactory {

    /**
     * The private constructor stops instances from being made; every member is static.
     */
    private ExceptionFactory() {
    }

    /**
     * The locale decides how pattern.format renders the arguments. illegalState calls this with
     * Locale.US.
     */
    public static String format(Locale locale, Context pattern, Object[] arguments) {
        return pattern.format(locale, arguments);
    }

    /**
     * Returns the exception instead of throwing it, so the caller writes throw
     * ExceptionFactory.create(...) and the compiler sees that the path ends there.
     */
    public static IllegalArgumentException create(Context pattern, Object... arguments) {
        return new LocalizedIllegalArgument(pattern, arguments);
    }

    public static IllegalArgumentException createException(Context pattern, Object... arguments) {
        return new LocalizedIllegalArgument(pattern, arguments);
    }

    public static IllegalArgumentException build(Context pattern, Object... arguments) {
        return new LocalizedIllegalArgument(pattern, arguments);
    }

    public static IllegalArgumentException createOutOfRange(Context pattern, Object... arguments) {
        return new LocalizedIllegalArgument(pattern, arguments);
    }

    public static java.text.ParseException createParseException(int offset, Context pattern, Object... arguments) {
        // Passes null as the first argument, ahead of the offset, pattern and arguments.
        return new LocalizedParseException(null, offset, pattern, arguments);
    }

    public static IllegalArgumentException notPositive(Context pattern, Object... arguments) {
        return new LocalizedIllegalArgument(pattern, arguments);
    }

    public static IllegalStateException illegalState(Context pattern, Object... arguments) {
        // IllegalStateException holds only a plain string, so the message is fixed here in the US
        // locale and cannot be localized later.
        return new IllegalStateException(format(Locale.US, pattern, arguments));
    }

    public static UnsupportedOperationException unsupportedOperation(Context pattern, Object... arguments) {
        return LocalizedException2.unsupported(pattern, arguments);
    }

    public static IllegalArgumentException dimensionMismatch(Context pattern, Object... arguments) {
        return new LocalizedIllegalArgument(pattern, arguments);
    }
}
