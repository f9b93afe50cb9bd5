/*
 * An IllegalArgumentException whose message formats a Context pattern with the value, its minimum
 * and whether the minimum itself is allowed.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when a value is smaller than its minimum.
 */
public class TooSmallException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public TooSmallException(final Context pattern, final Number value, final Number min, final boolean boundIsAllowed) {
        this.pattern = pattern;
        this.arguments = new Object[] { value, min, boundIsAllowed };
    }

    @Override
    public String getMessage() {
        // With no pattern the plain exception message is used, which is null here since no message
        // is passed to the superclass.
        return pattern == null ? super.getMessage() : pattern.format(Locale.US, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return pattern == null ? super.getMessage() : pattern.format(Locale.getDefault(), arguments);
    }
}
