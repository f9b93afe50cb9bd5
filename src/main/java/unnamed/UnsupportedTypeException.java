package unnamed;

/**
 * Thrown when no instance of a type can be made.
 */
public class UnsupportedTypeException extends ProcessingException {
  public UnsupportedTypeException(String message) {
    // The message is passed on unchanged.
    super(message);
  }
}
