package unnamed;

/**
 * Thrown when a sample can't be read at the given position or index.
 */
public class SampleException extends Exception {

    public SampleException(String message) {
        // The message is the only detail carried; no cause is attached.
        super(message);
    }
}
