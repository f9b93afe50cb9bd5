/*
 * An unchecked exception whose message formats a Context pattern with its arguments: in the US
 * locale for getMessage and in the default locale for getLocalizedMessage.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when the allowed number of function evaluations is used up.
 */
public class TooManyEvaluationsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public TooManyEvaluationsException(final Context pattern, final Object... arguments) {
        this.pattern = pattern;
        // Clones the arguments so later changes to the caller's array cannot alter the message; a
        // null array becomes an empty one.
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }

    public TooManyEvaluationsException(final int max) {
        this(ErrorMessages4.MAX_ITERATIONS, max);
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
