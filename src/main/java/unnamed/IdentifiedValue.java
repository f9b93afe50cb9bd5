package unnamed;

/**
 * A formatted message carrying an identifier and a value.
 *
 */
public class IdentifiedValue extends AbstractFormattedMessage {
    
	/**
     * Creates the message.
     * @param methodColumn The identifier.
     * @param number The value.
     */
    public IdentifiedValue(final long methodColumn, final Object number) {
        super(methodColumn, number);
    }
}
