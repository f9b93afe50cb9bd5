/*
 * Evaluates a two-variable function by building power tables of 0, 1, v and v² for x and for y,
 * and passing them with the coefficient matrix to PolynomialBasis.combine; x = 3 gives {0, 1, 3,
 * 9}.
 */
package unnamed;

public class PolynomialKernel implements BivariateFunction {
   public final double[][] coefficients;
   public final PolynomialBasis evaluator;

   public PolynomialKernel(PolynomialBasis evaluator, double[][] coefficients) {
      this.evaluator = evaluator;
      this.coefficients = coefficients;
   }

   public double evaluate(double x, double y) {
      double[] xPowers = new double[]{0.0, 1.0, x, x * x};
      double[] yPowers = new double[]{0.0, 1.0, y, y * y};
      return PolynomialBasis.combine(this.evaluator, xPowers, yPowers, this.coefficients);
   }
}
