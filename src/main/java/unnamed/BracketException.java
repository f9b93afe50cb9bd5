/*
 * Keeps an optional message pattern with its arguments and formats the message only when it is
 * asked for; with no pattern, the plain exception message is used.
 */
package unnamed;

import java.util.Locale;

/**
 * Thrown when a root search fails: no bracketing interval, an overflow or a not-a-number result.
 */
public class BracketException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public BracketException() {
        this.pattern = null;
        this.arguments = new Object[0];
    }

    public BracketException(final Context pattern, final Object... arguments) {
        this.pattern = pattern;
        // The arguments are cloned, so later changes to the caller's array leave the message as it
        // was; a null array becomes an empty one.
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
    }

    public BracketException(final Throwable cause) {
        super(cause);
        this.pattern = null;
        this.arguments = new Object[0];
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
