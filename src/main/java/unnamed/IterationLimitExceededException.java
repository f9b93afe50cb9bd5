/*
 * Signals that an iteration limit was reached and builds its message only when asked, from a
 * stored pattern and the limit: getMessage formats with Locale.US, getLocalizedMessage with the
 * default locale, and both fall back to the plain message when there is no pattern.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when the allowed number of iterations is used up.
 */
public class IterationLimitExceededException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public IterationLimitExceededException(final int maxIterations) {
        this.pattern = ErrorMessages4.MAX_ITERATIONS;
        this.arguments = new Object[] { maxIterations };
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
