/*
 * Builds a piecewise linear function, where each interval between consecutive knots becomes a
 * degree-one piece with coefficients value[i] and the slope of that interval.
 */
package unnamed;

/**
 * 分段线性插值。
 */
public class SplineInterpolator implements Interpolator2 {

  public PiecewisePolynomialFunction interpolate(double[] time, double[] value) {

    if (time.length != value.length) {
      throw new IntPairException(time.length, value.length);
    }

    if (time.length < 2) {
      throw new NumberBase(ErrorMessages4.NOT_ENOUGH_POINTS,
          time.length, 2, true);
    }

    final int n = time.length - 1;

    MathUtil3.checkOrder(time, BoundType.INCREASING, true);

    final double[] slope = new double[n];

    for (int i = 0; i < n; i++) {
      // For time {0, 2} and value {1, 5}, slope[0] is (5 - 1) / (2 - 0) = 2, giving coefficients
      // {1, 2}.
      slope[i] = (value[i + 1] - value[i]) / (time[i + 1] - time[i]);
    }

    final PolynomialPiece[] poly = new PolynomialPiece[n];
    final double[] pol = new double[2];
    for (int i = 0; i < n; i++) {
      pol[0] = value[i];
      pol[1] = slope[i];
      poly[i] = new PolynomialPiece(pol);
    }

    return new PiecewisePolynomialFunction(time, poly);
  }

}
