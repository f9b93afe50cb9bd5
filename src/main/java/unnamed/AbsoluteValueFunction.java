package unnamed;

public final class AbsoluteValueFunction extends UnivariateFunction {
  @Override
  public double evaluate(final double argument) {
    return MathUtils.abs(argument);
  }
}
