/*
 * Evaluates a present value by passing the rate, period count, payment, future value and payment
 * timing straight to RateMath.
 */
package unnamed;

public final class DelegatingFunction extends BaseFunction {
   @Override
   public double evaluate(double rate, double periods, double payment, double futureValue, boolean payAtStart) {
      return RateMath.presentValue(rate, periods, payment, futureValue, payAtStart);
   }
}
