package unnamed;

public final class LogFunction
  extends UnaryFunction
{
  @Override
  public double apply(double paramDouble)
  {
    return Math.log(paramDouble);
  }
}
