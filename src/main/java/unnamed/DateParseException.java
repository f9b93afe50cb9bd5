package unnamed;

/**
 * Thrown when JSON text cannot be read as the value asked for: malformed
 * text, or a value of the wrong kind or form.
 */
public class DateParseException extends ProcessingException {
  public DateParseException(String message) {
    super(message);
  }

  /**
   * Use this form when wrapping a lower-level error so that it stays the cause.
   */
  public DateParseException(String message, Throwable cause) {
    super(message, cause);
  }

  public DateParseException(Throwable cause) {
    super(cause);
  }
}
