package unnamed;

import java.util.Locale;

/**
 * Interface for localizable error messages.
 */
public interface LocalizableError {
    /**
     * Get the code of this error.
     *
     * @return the code.
     */
    public ErrorKey getCode();

    /**
     * Get the detail of this error.
     *
     * @return the detail.
     */
    public ErrorKey getDetail();

    /**
     * Get localized error message.
     *
     * @param pLocale the locale to use when localizing this error message.
     * @return the localized error message.
     */
    public String localize(Locale pLocale);

    /**
     * Get the arguments this error message has.
     *
     * @return the arguments this error message has.
     */
    public Object[] getArguments();

    /**
     * Returns the current localized error message.
     */
    public String getLocalizedMessage();

    /**
     * Returns the current error message string.
     *
     * @return the current error message string.
     */
    public String getMessage();
}
