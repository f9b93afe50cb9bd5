package unnamed;

/**
 * Unchecked exception that carries another exception as its cause and message.
 */
public class WrappedRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public WrappedRuntimeException(final Throwable cause) {
        // A null cause gives a null message instead of a NullPointerException; otherwise the
        // message is the cause's localized one.
        super(cause == null ? null : cause.getLocalizedMessage(), cause);
    }
}
