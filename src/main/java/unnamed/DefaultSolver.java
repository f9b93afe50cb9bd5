/*
 * An unchecked exception whose message is built from a Context pattern and its arguments; without
 * a pattern it falls back to the plain exception message.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when a matrix that must be symmetric positive definite is not.
 */
public class DefaultSolver extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public DefaultSolver() {
        this.pattern = null;
        this.arguments = new Object[0];
    }

    public DefaultSolver(final Context pattern, final Object... arguments) {
        this.pattern = pattern;
        // A null argument array becomes empty, and the array is cloned so the caller's later
        // changes do not alter the message.
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }

    @Override
    public String getMessage() {
        return pattern == null ? super.getMessage() : LocalizedException2.format(Locale.US, pattern, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return pattern == null ? super.getMessage() : LocalizedException2.format(Locale.getDefault(), pattern, arguments);
    }
}
