/*
 * A FormattedException3 built with a null cause and no other arguments.
 */
package unnamed;

public class NullCauseFormattedException extends FormattedException3 {
   private static final long serialVersionUID = -4105805787353488365L;

   public NullCauseFormattedException() {
      super((Throwable)null);
   }
}
