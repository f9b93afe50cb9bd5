package unnamed;

import java.io.IOException;

/**
 * Thrown when a reader meets text that is not well-formed JSON.
 */
public final class SyntaxError extends IOException {
  public SyntaxError(String message) {
    // As an IOException, it is caught by any handler of IOException around the reading.
    super(message);
  }
}
