package unnamed;

/**
 * Exception whose message is the pattern of a flag state.
 */
public class KeyedFlagMessage extends KeyedMessage {

    private static final long serialVersionUID = 1L;

    public KeyedFlagMessage(final MessageKey key) {
        // Uses the pattern-only constructor, with no arguments.
        super(key);
    }
}
