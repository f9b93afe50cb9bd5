/*
 * An IOException that carries an integer code and an optional cause, building its message by
 * joining the caller's message, the code and the cause with text from helper calls.
 */
package unnamed;

import java.io.IOException;

public class CodedIOException extends IOException {
   /**
    * Kept in its own field and returned by getCause, because neither constructor passes the cause
    * to the superclass.
    */
   private final Throwable cause;
   private final int code;
   private static final long serialVersionUID = 3256443620654331699L;

   public CodedIOException(String message, int code, Throwable cause) {
      super(message + LuvColor.reverseXorText("") + code + IntBox.unscramble("") + cause + LuvColor.reverseXorText(""));
      this.cause = cause;
      this.code = code;
   }

   public int getCode() {
      return this.code;
   }

   public Throwable getCause() {
      return this.cause;
   }

   /**
    * Without a cause, getCause returns null.
    */
   public CodedIOException(String message, int code) {
      super(message + LuvColor.reverseXorText("") + code + IntBox.unscramble(""));
      this.cause = null;
      this.code = code;
   }
}
