/*
 * IOException subtype with one no-argument constructor that supplies a decoded message.
 */
package unnamed;

import java.io.IOException;

public final class UnsupportedFormatException extends IOException {


  public UnsupportedFormatException() {
    super(MessageDecoder.decode(""));
  }
}
