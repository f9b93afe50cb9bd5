/*
 * Evaluates a surface at (x, y) by passing x factors, cubic y powers and the stored coefficients
 * to PolynomialBasis.combine with the solver.
 */
package unnamed;

public class SplineSurfaceFunction implements BivariateFunction {
   public final PolynomialBasis solver;
   public final double[][] coefficients;

   public double evaluate(double x, double y) {
      // The x factors are {0, 0, 1, x}, not powers of x, while y uses {1, y, y², y³}; e.g. y = 2
      // gives {1, 2, 4, 8}.
      double[] xFactors = new double[]{0.0D, 0.0D, 1.0D, x};
      double yyt = y * y;
      double yyyt = yyt * y;
      double[] yFactors = new double[]{1.0D, y, yyt, yyyt};
      return PolynomialBasis.combine(this.solver, xFactors, yFactors, this.coefficients);
   }

   public SplineSurfaceFunction(PolynomialBasis solver, double[][] coefficients) {
      this.solver = solver;
      this.coefficients = coefficients;
   }
}
