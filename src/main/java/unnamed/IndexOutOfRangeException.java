/*
 * Runtime exception that builds its message only when asked, from a Context pattern and arguments,
 * in Locale.US or the default locale.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when a row, column or element index is outside the valid range.
 */
public class IndexOutOfRangeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public IndexOutOfRangeException(final Context pattern, final Object... arguments) {
        this.pattern = pattern;
        // Null varargs become an empty array; otherwise a copy keeps later changes to the caller's
        // array out of the message.
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }

    @Override
    public String getMessage() {
        return pattern == null ? super.getMessage() : pattern.format(Locale.US, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return pattern == null ? super.getMessage() : pattern.format(Locale.getDefault(), arguments);
    }
}
