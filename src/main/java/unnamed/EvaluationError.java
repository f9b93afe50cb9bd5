/*
 * Wraps any throwable in an unchecked exception so it can pass through code that declares no
 * checked exceptions. unwrap turns it back into the solvers' checked exception.
 */
package unnamed;

import java.util.Locale;

/**
 * Unchecked carrier of a function evaluation failure.
 */
public class EvaluationError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public EvaluationError(final Throwable cause) {
        super(cause);
        // With no pattern, both message getters use the superclass message, which the cause-only
        // constructor derives from the cause.
        this.pattern = null;
        this.arguments = new Object[0];
    }

    /** The cause as the checked exception of the solvers. */
    public FormattedException3 unwrap() {
        // If there is no cause, the error itself is wrapped.
        return new FormattedException3(getCause() == null ? this : getCause());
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
