/*
 * RuntimeException with three constructor forms: message with cause, cause alone, and message
 * alone.
 */
package unnamed;

public class UncheckedWrapperException extends RuntimeException {

    public UncheckedWrapperException(final String message, final Throwable caught) {
        super(message, caught);
    }

    public UncheckedWrapperException(final Throwable caught) {
        super(caught);
    }

    public UncheckedWrapperException(final String message) {
        super(message);
    }
}
