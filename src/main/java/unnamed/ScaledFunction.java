/*
 * Wraps another Function and multiplies each of its results by a constant factor.
 */
package unnamed;

public class ScaledFunction extends Function {
  @Override
  public double evaluate(double input) throws FilterException {
    // Any FilterException from inner passes through unchanged.
    return inner.evaluate(input) * factor;
  }
  

  public ScaledFunction(Function inner, double factor) {
    
    this.inner = inner;
    this.factor = factor;
  }
  
  /**
   * The function to be scaled.
   */
  public final Function inner;
  
  /**
   * Scaling factor.
   */
  public final double factor;
}
