/*
 * ParseException carrying the error offset, an optional cause and a pattern with arguments; the
 * message is formatted when read, in the US or the default locale.
 */
package unnamed;

import java.text.ParseException;
import java.util.Locale;

/**
 * ParseException whose message is built from a pattern and its arguments.
 */
public class LocalizedParseException extends ParseException {

    private static final long serialVersionUID = 1L;

    private final Context pattern;

    private final Object[] arguments;

    public LocalizedParseException(final Throwable cause, final int offset, final Context pattern,
                                   final Object[] arguments) {
        // The superclass gets a null message because getMessage formats the pattern; the offset
        // stays readable through getErrorOffset.
        super(null, offset);
        this.pattern = pattern;
        this.arguments = (arguments == null) ? new Object[0] : arguments.clone();
        // A null cause is left unset.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public String getMessage() {
        return pattern.format(Locale.US, arguments);
    }

    @Override
    public String getLocalizedMessage() {
        return pattern.format(Locale.getDefault(), arguments);
    }
}
