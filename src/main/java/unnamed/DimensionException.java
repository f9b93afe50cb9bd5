/*
 * Carries the row and column counts of a matrix whose shape does not fit, and formats them with a
 * message pattern.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when a matrix has not the shape an operation needs (e.g. not square).
 */
public class DimensionException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public DimensionException(final int rows, final int columns) {
        this.pattern = ErrorMessages4.DIMENSIONS_MISMATCH;
        this.arguments = new Object[] { rows, columns };
    }

    @Override
    public String getMessage() {
        // getMessage formats in Locale.US and getLocalizedMessage in the default locale, both from
        // the same arguments.
        return pattern == null ? super.getMessage() : pattern.format(Locale.US, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return pattern == null ? super.getMessage() : pattern.format(Locale.getDefault(), arguments);
    }
}
