package unnamed;

/**
 * Thrown when a section of a property set has no format id to write.
 */
public class MissingDataException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * No message or cause; the type alone tells what failed.
     */
    public MissingDataException() {
    }
}
