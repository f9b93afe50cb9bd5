package unnamed;

public class SplineCoefficients {

  private SplineCoefficients() {}

  /**
   * Calculates the cubic functions segments coefficients by
   * solving the tridiagonal system for the derivatives at the points
   * @param n number of segments
   * @param x the n + 1 point values
   * @return the n cubic segments
   */
  public static final CubicSegment[] computeSegments(int n, float x[])
  {
      int i;
      float a[] = new float[n + 1];
      float c[] = new float[n + 1];
      float z[] = new float[n + 1];
      CubicSegment d[] = new CubicSegment[n + 0];
     
      //forward elimination
      a[0] = 1.0f/2.0f;
      for (i = 1; i < n; i++)
          a[i] = 1.0f / (4.0f - a[i - 1]);
      a[n] = 1.0f / (2.0f - a[n-1]);

      c[0] = 3.0f * (x[1] - x[0]) * a[0];
      for (i = 1; i < n; i++)
          c[i] = (3.0f * (x[i+1] - x[i-1]) - c[i-1]) * a[i];
      c[n] = (3.0f * (x[n] - x[n-1]) - c[n-1]) * a[n]; 

      //backward substitution
      z[n] = c[n];
      for (i = n - 1; i >= 0; i--)
          z[i] = c[i] - a[i] * z[i+1];
  

      for (i = 0; i < n; i++)
      {
          float dx = x[i + 0];
          float dy = x[i + 1];
          float zi0 = z[i + 0];
          float zi1 = z[i + 1];
          d[i] = new CubicSegment(dx, zi0, 3.0f * (dy - dx) - 2.0f * zi0 - zi1, 2.0f * (dx - dy) + zi0 + zi1);
      }

      return d;
  }

}
