package unnamed;

import java.util.Locale;

/**
 * The Class ParameterizedIndexException.
 */
public final class ParameterizedIndexException extends ArrayIndexOutOfBoundsException {

    /**
     * Serial Version UID.
     */
    private static final long SERIAL_VERSION = 6718518191249632175L;

    /**
     * Pattern String.
     */
    public final Context pattern;

    /**
     * Pattern Parameters.
     */
    public final Object[] arguments;

    /**
     * Instantiates a new pattern str index out of bounds exception.
     *
     * @param context Pattern String
     * @param arguments Pattern Parameters
     */
    public ParameterizedIndexException(final Context context, final Object[] arguments) {
        super();
        this.pattern = context;
        this.arguments = arguments;
    }

    /**
     * @see Throwable#getLocalizedMessage()
     */
    @Override
    public String getLocalizedMessage() {
        return LocalizedException2.format(Locale.getDefault(), pattern, arguments);
    }

    /**
     * @see Throwable#getMessage()
     */
    @Override
    public String getMessage() {
        return LocalizedException2.format(Locale.US, pattern, arguments);
    }
}
