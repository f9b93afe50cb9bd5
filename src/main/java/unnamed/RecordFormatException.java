package unnamed;

/**
 * Thrown when the bytes of a record don't have the layout the record expects.
 */
public class RecordFormatException extends RuntimeException {

    /**
     * The message describes the layout that was not found.
     */
    public RecordFormatException(final String message) {
        super(message);
    }
}
