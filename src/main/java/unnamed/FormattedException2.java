package unnamed;

/**
 * Exception with a formatted message.
 *
 */
public class FormattedException2 extends FormattedException {

    /** Defines the serial version UID for this class. */
    private static final long serialVersionUID = -1607588949778036796L;

    /**
     * Construct a new exception with a specified
     * detail message and an array of arguments.
     *
     * @param message
     *    the detail message
     *
     * @param arguments
     *    the array containing the message arguments
     */
    @Deprecated
    public FormattedException2 (final String message, final Object... arguments) {
        super(message, arguments);
    }

    /**
     * Constructs a new exception with a specified cause.
     *
     * @param cause
     *    the cause
     */
    public FormattedException2 (final Throwable cause) {
        super(cause);
    }

    /**
     * Constructs a new exception with a specified detail context
     * and an array of arguments.
     *
     * @param context
     *    the detail context
     *
     * @param arguments
     *    the array containing the message arguments
     */
    public FormattedException2 (final Context context,
    		final Object... arguments) {
        super(context, arguments);
    }
}
