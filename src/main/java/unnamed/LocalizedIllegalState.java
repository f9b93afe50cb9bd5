/*
 * IllegalStateException that stores a pattern with its arguments and formats them per call:
 * getMessage in the US locale, getLocalizedMessage in the default one.
 */
package unnamed;

import java.util.Locale;

/**
 * IllegalStateException whose message is built from a pattern and its arguments.
 */
public class LocalizedIllegalState extends IllegalStateException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public LocalizedIllegalState(final Context pattern, final Object[] arguments) {
        this.pattern = pattern;
        // A null array turns into an empty one; a given array is copied.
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
