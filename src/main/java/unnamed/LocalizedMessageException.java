package unnamed;

import java.util.Locale;

public final class LocalizedMessageException extends UnsupportedOperationException {
    private static final long serialVersionUID = -4284649691002411505L;
    /**
     * The pattern used for formatting.
     */
    public final Context pattern;

    /**
     * The arguments used for the message.
     */
    public final Object[] arguments;

    /**
     * @param pattern the formatting pattern
     * @param arguments the argument sequence
     */
    public LocalizedMessageException(final Context pattern, final Object[] arguments) {
        super();
        this.pattern = pattern;
        this.arguments = arguments;
    }

    @Override
    public String getLocalizedMessage() {
        return ExceptionFactory.format(Locale.getDefault(),pattern,arguments);
    }

    @Override
    public String getMessage() {
        return ExceptionFactory.format(Locale.US,pattern,arguments);
    }
}
