/*
 * Exception type over Messages4 with four constructors: none, a message, a cause, or a message and
 * a cause.
 */
package unnamed;

public class ReportException extends Messages4 {
    public ReportException(Throwable cause) {
        super(cause);
    }

    public ReportException(String text) {
        super(text);
    }

    public ReportException() {
    }

    public ReportException(String message, Throwable cause) {
        super(message, cause);
    }
}
