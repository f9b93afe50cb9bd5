/*
 * Chained exception that takes a message and an optional cause; NO_VALUE is the constant -1.
 */
package unnamed;

public class FormatException extends ChainedException {

  public static final long NO_VALUE = -1;

  public FormatException(final String msg, final Exception e) {
    super(msg, e);
  }

  public FormatException(final String string) {
    super(string);
  }

}
