package unnamed;

/**
 * Delegates the payment calculation to {@link RateMath}.
 */
public final class DelegatingFunction2 extends BaseFunction {
  @Override
  public double evaluate(double yield, double nper, double pv, double fv, boolean due) {
    return RateMath.payment(yield, nper, pv, fv, due);
  }
}
