package unnamed;

import java.util.Locale;

/**
 * Arithmetic exception with a localized message.
 */
public final class LocalizedArithmeticException extends ArithmeticException {
    private static final long serialVersionUID = 5305498554076846637L;

    /** Pattern to build the localized message. */
    public final Context pattern;

    /** Arguments to build the localized message. */
    public final Object[] arguments;

    /**
     * @param pattern Pattern to build the localized message.
     * @param arguments Arguments to build the localized message.
     */
    public LocalizedArithmeticException(final Context pattern,
                                        final Object[] arguments) {
        super();
        this.pattern = pattern;
        this.arguments = arguments;
    }

    /** {@inheritDoc} */
    @Override
    public String getLocalizedMessage() {
        return LocalizedException2.buildMessage(Locale.getDefault(), pattern, arguments);
    }

    /** {@inheritDoc} */
    @Override
    public String getMessage() {
        return LocalizedException2.buildMessage(Locale.US, pattern, arguments);
    }
}
