package unnamed;

/**
 * Thrown when a property or base object named in an expression cannot be found.
 */
public class PropertyNotFoundException extends ProgramException {
    /**
     * This constructor gives no message; the other one takes a message.
     */
    public PropertyNotFoundException() {
        super();
    }

    public PropertyNotFoundException(String message) {
        super(message);
    }
}
