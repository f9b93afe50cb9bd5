package unnamed;

public final class TruncateFunction extends DoubleFunction2 {
  @Override
  public double evaluate(double x) {
    return MathFunctions.apply((int) x);
  }
}
