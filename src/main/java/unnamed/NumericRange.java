package unnamed;

import java.util.Locale;

/**
 * Thrown when a value or a sequence of values breaks a rule on its range or order.
 */
public class NumericRange extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public NumericRange(final Context pattern, final Object... arguments) {
        this.pattern = pattern;
        // The array is copied, so later changes to the caller's array leave the message alone.
        // null means no arguments.
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }

    @Override
    public String getMessage() {
        // With a null pattern the message is null, since no text reaches the superclass.
        return pattern == null ? super.getMessage() : pattern.format(Locale.US, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return pattern == null ? super.getMessage() : pattern.format(Locale.getDefault(), arguments);
    }
}
