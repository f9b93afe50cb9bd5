package unnamed;

/**
 * Natural logarithm: zero yields negative infinity, and negatives or NaN yield NaN.
 */
public final class LogFunction
  extends DoubleFunction2
{
  @Override
  public double apply(double paramDouble)
  {
    return Math.log(paramDouble);
  }
}
