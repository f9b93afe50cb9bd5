/*
 * Checked exception carrying only a message, with no cause or extra fields.
 */
package unnamed;

public final class ValidationException2 extends Exception {
   public ValidationException2(String msg) {
      super(msg);
   }
}
