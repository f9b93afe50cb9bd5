package unnamed;

/**
 * Thrown when a property of a property set is asked for but the set has not exactly one section.
 */
public class ValueException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ValueException(String message) {
        // The message is passed on unchanged.
        super(message);
    }
}
