/*
 * Subclass of ProgramException whose constructors each hand their message and cause to the
 * matching superclass constructor, adding no state.
 */
package unnamed;

public class ResourceException extends ProgramException {

    public ResourceException(final Throwable cause) {
        super(cause);
    }

    /**
     * @see ProgramException#ProgramException(String, Throwable)
     */
    public ResourceException(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * @see ProgramException#ProgramException()
     */
    public ResourceException() {
        super();
    }

    /**
     * @see ProgramException#ProgramException(String)
     */
    public ResourceException(final String message) {
        super(message);
    }

}
