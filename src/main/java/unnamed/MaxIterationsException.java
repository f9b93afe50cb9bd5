/*
 * Records the iteration limit that was reached along with a message pattern and its arguments,
 * formatted only on demand: in the US locale by getMessage, the default locale by
 * getLocalizedMessage.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when the allowed number of iterations is used up.
 */
public class MaxIterationsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    private int maxIterations;

    public MaxIterationsException(final int maxIterations) {
        // The limit is both stored and passed as the single argument of the standard message
        // pattern.
        this(maxIterations, ErrorMessages4.MAX_ITERATIONS, maxIterations);
    }

    public MaxIterationsException(final int maxIterations, final Context pattern, final Object... arguments) {
        this.pattern = pattern;
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
        this.maxIterations = maxIterations;
    }

    public int getMaxIterations() {
        return maxIterations;
    }

    public Object[] getArguments() {
        // Returns a copy so callers cannot change the stored arguments.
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
