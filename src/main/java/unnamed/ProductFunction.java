/*
 * Function whose value at x is the left function's value times the right filter's value at the
 * same x. Exceptions from either call propagate.
 */
package unnamed;

public class ProductFunction extends Function
{
  public final Function left;
  public final Filter right;
  
  public ProductFunction(Function paramFunction, Filter paramUnivariateFunction) {
    this.left = paramFunction;
    this.right = paramUnivariateFunction;
  }
  
  @Override
  public double evaluate(double paramDouble)
      throws FilterException
  {
    return this.left.evaluate(paramDouble) * this.right.apply(paramDouble);
  }
}
