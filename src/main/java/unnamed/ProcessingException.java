/*
 * Unchecked exception that can carry a message, a cause, or both; serialVersionUID fixes its
 * serialized class identity.
 */
package unnamed;

public class ProcessingException extends RuntimeException {
    public static final long serialVersionUID = -4086729973971783390L;

    public ProcessingException(String message) {
        super(message);
    }

    public ProcessingException(String message, Throwable cause) {
        super(message, cause);
    }

    public ProcessingException(Throwable cause) {
        super(cause);
    }
}
