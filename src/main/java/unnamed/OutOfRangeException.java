/*
 * Exception for a value outside a range, whose messages fill the OUT_OF_RANGE pattern of
 * ErrorMessages4 with the value, the lower bound and the upper bound, in the US locale for
 * getMessage and in the default locale for getLocalizedMessage.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when a value lies outside its allowed range.
 */
public class OutOfRangeException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public OutOfRangeException(final Number value, final Number lo, final Number hi) {
        this.pattern = ErrorMessages4.OUT_OF_RANGE;
        this.arguments = new Object[] { value, lo, hi };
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
