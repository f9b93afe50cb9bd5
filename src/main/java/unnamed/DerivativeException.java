package unnamed;

import java.util.Locale;

/**
 * Thrown when the derivatives of a differential equation system cannot be computed; wraps the cause.
 */
public class DerivativeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public DerivativeException(final Context pattern, final Object... arguments) {
        this.pattern = pattern;
        // The arguments are copied so later changes by the caller never alter the message; null
        // means no arguments.
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }

    public DerivativeException(final Throwable cause) {
        super(cause);
        // Without a pattern, both messages come from Throwable, built from the cause.
        this.pattern = null;
        this.arguments = new Object[0];
    }

    /** The cause as the exception a solver reports. */
    public SolverException unwrap() {
        // Without a cause, this exception itself is wrapped.
        return new SolverException(getCause() == null ? this : getCause());
    }

    @Override
    public String getMessage() {
        return pattern == null ? super.getMessage() : pattern.format(Locale.US, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        // Without a pattern, the plain message serves both methods.
        return pattern == null ? super.getMessage() : pattern.format(Locale.getDefault(), arguments);
    }
}
