/*
 * Computes e raised to x, through Math.pow with Math.E as the base.
 */
package unnamed;

public final class ExpFunction2 extends DoubleFunction2 {
  @Override
  public double apply(double x) {
    return Math.pow(Math.E, x);
  }
}
