/*
 * Holds the wrong size and the expected size as message arguments and keeps the expected one as
 * its dimension; both messages are formatted from those arguments.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when two sizes that must agree differ.
 */
public class DimensionMismatchException extends IllegalArgumentException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    private final int dimension;

    public DimensionMismatchException(final int wrong, final int expected) {
        this.pattern = ErrorMessages4.DIMENSION_MISMATCH;
        this.arguments = new Object[] { wrong, expected };
        // getDimension gives the expected size, so for (2, 3) it gives 3.
        this.dimension = expected;
    }

    public int getDimension() {
        return dimension;
    }

    public Object[] getArguments() {
        // A clone is returned, so callers cannot change the arguments of the message.
        return arguments.clone();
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
