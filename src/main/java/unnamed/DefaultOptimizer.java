package unnamed;

/**
 * The Gaussian curve a + b exp(-(x - c)^2 / (2 d^2)) as a function of its
 * four parameters {a, b, c, d}, with its gradient, for fitting.
 */
public class DefaultOptimizer implements Function2 {

  public double evaluate(double x, double[] p) {
    double dx = x - p[2];
    return p[0] + p[1] * Math.exp(-dx * dx / (2 * p[3] * p[3]));
  }

  /**
   * Partial derivatives with respect to a, b, c and d, in that order.
   */
  public double[] gradient(double x, double[] p) {
    double d = p[3];
    // A zero d divides by zero in the gradient, so it is rejected here.
    if (d == 0) {
      throw new ZeroIntegerParam();
    }
    double dx = x - p[2];
    double e = Math.exp(-dx * dx / (2 * d * d));
    double be = p[1] * e;
    return new double[] { 1, e, be * dx / (d * d), be * dx * dx / (d * d * d) };
  }
}
