/*
 * Unchecked exception with cause-only, message-only and message-plus-cause constructors, each
 * handed straight to UncheckedWrapperException.
 */
package unnamed;

public class RuntimeWrapException extends UncheckedWrapperException {
   public RuntimeWrapException(Throwable t) {
      super(t);
   }

   public RuntimeWrapException(String message) {
      super(message);
   }

   public RuntimeWrapException(String message, Throwable cause) {
      super(message, cause);
   }
}
