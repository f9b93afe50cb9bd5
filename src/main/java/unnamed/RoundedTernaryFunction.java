/*
 * Interpolator that snaps t toward zero onto a multiple of 1/steps and passes the snapped value to
 * an inner interpolator, a FloatInterpolator by default.
 */
package unnamed;

public class RoundedTernaryFunction implements Interpolator
{
  public Interpolator inner;
  public int steps;
  
  public RoundedTernaryFunction(int steps)
  {
    this(steps, new FloatInterpolator());
  }
  
  public RoundedTernaryFunction(int steps, Interpolator inner)
  {
    this.steps = steps;
    this.inner = inner;
  }
  
  public float apply(float start, float end, float t)
  {
    // The int cast truncates toward zero: with steps = 4, t = 0.6 gives (int)2.4 = 2, so f = 0.5.
    // With steps = 0, f becomes 0/0, which is NaN.
    float f = (int)(t * this.steps);
    f /= this.steps;
    return this.inner.apply(start, end, f);
  }
}
