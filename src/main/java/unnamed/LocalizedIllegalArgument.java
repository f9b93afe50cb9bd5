/*
 * IllegalArgumentException holding a pattern and its arguments; the message is formatted each time
 * it is read, in the US or the default locale.
 */
package unnamed;

import java.util.Locale;

/**
 * IllegalArgumentException whose message is built from a pattern and its arguments.
 */
public class LocalizedIllegalArgument extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public LocalizedIllegalArgument(final Context pattern, final Object[] arguments) {
        this.pattern = pattern;
        // Null arguments become empty; cloning the array keeps the message fixed against caller
        // edits.
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }

    @Override
    public String getMessage() {
        return pattern.format(Locale.US, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return pattern.format(Locale.getDefault(), arguments);
    }
}
