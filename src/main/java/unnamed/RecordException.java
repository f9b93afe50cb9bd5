package unnamed;

/**
 * Thrown when a property set is not of the kind a class that wraps it expects.
 */
public class RecordException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The message says which property set did not match.
     */
    public RecordException(String message) {
        super(message);
    }
}
