/*
 * Declares one check of whether a given CurveSegment is accepted.
 */
package unnamed;

public abstract interface ButtonBackgroundPainter
{
  public abstract boolean accepts(CurveSegment paramCurveSegment);
}
