/*
 * Unchecked exception that wraps a cause of a solver failure. Its only constructor leaves the
 * pattern null, so both message methods fall back to the Throwable message built from the cause.
 */
package unnamed;

import java.util.Locale;

/**
 * Unchecked carrier of an equation solver failure.
 */
public class SolveError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public SolveError(final Throwable cause) {
        super(cause);
        this.pattern = null;
        this.arguments = new Object[0];
    }

    @Override
    public String getMessage() {
        // The plain message is formatted in the US locale.
        return pattern == null ? super.getMessage() : pattern.format(Locale.US, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return pattern == null ? super.getMessage() : pattern.format(Locale.getDefault(), arguments);
    }
}
