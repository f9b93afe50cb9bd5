package unnamed;

import java.util.logging.Logger;

/**
 * Logging support of the cell formats.
 */
public final class FormatSupport {

    public static final Logger LOGGER = Logger.getLogger(FormatSupport.class.getName());

    /** Puts a format text in quotes, for messages. */
    public static String escape(String text) {
        // A null text gives "null" in quotes; quotes inside the text are not escaped.
        return '"' + text + '"';
    }

    private FormatSupport() {
    }
}
