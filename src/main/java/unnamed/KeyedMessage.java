package unnamed;

/**
 * Exception whose message is a general pattern, optionally preceded by a specific one.
 */
public class KeyedMessage extends LocalizedException {

    private static final long serialVersionUID = 1L;

    public KeyedMessage(final Context general, final Object... arguments) {
        super(general, arguments);
    }

    public KeyedMessage(final MessageSource specific, final Context general, final Object... arguments) {
        super(specific, general, arguments);
    }
}
