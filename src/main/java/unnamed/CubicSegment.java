package unnamed;

/**
 * One segment of a cubic spline: a + b*u + c*u^2 + d*u^3 for u from 0 to 1.
 */
public class CubicSegment {
  public final float a;
  public final float b;
  public final float c;
  public final float d;

  public CubicSegment(float a, float b, float c, float d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }

  /** The value at u (0 at the start of the segment, 1 at its end). */
  public float evaluate(float u) {
    // Horner's form: three multiplications. u = 0 gives a, and u = 1 gives a + b + c + d.
    return ((d * u + c) * u + b) * u + a;
  }
}
