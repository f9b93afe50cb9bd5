package unnamed;

import java.io.EOFException;
import java.util.Locale;

/** End-of-file exception with a localized message.
 */
public final class LocalizedEofException
        extends EOFException {
    /** Context for the message.
     */
    public final Context context;
    /** Localized message arguments
     */
    public final Object[] arguments;

    /** Simple constructor.
     *
     * @param context context for the message
     * @param arguments localized message arguments
     */
    public  LocalizedEofException(final Context context, final Object[] arguments) {
        this.context = context;
        this.arguments = arguments;
    }
    @Override
    public String       getMessage() {
        return LocalizedException2.formatMessage(Locale.US, context, arguments);
    }
    @Override
    public String       getLocalizedMessage() {
        return LocalizedException2.formatMessage(Locale.getDefault(), context, arguments);
    }
    /** Serializable version identifier.
     */
    private static final long serialVersionUID = 6067985859347601503L;
}
