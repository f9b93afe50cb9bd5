/*
 * Contract that maps a start value, an end value and a parameter t to a float.
 */
package unnamed;

public abstract interface Interpolator
{
  public abstract float apply(float start, float end, float t);
}
