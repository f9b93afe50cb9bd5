/*
 * Casts x to int, truncating toward zero, then applies MathFunctions.apply.
 */
package unnamed;

public final class TruncateFunction extends DoubleFunction2 {
  @Override
  public double apply(double x) {
    return MathFunctions.apply((int) x);
  }
}
