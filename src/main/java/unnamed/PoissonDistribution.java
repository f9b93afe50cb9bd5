/*
 * Models a Poisson distribution over the non-negative integers, with its single positive mean
 * stored in parameter. Cumulative probabilities come from the regularized gamma function, tuned by
 * epsilon and maxIterations; point masses come from a closed form, and samples from
 * PoissonSampler. configure sets up a separate engine from the mean and its square root. The
 * engine is a NormalDistribution unless one is passed, and only getValueAt evaluates it.
 */
package unnamed;

import java.io.Serializable;

public class PoissonDistribution extends DiscreteDistribution implements ScalarSeries, Serializable {
   public static final double DEFAULT_EPSILON = 1.0E-12;
   public static final int DEFAULT_MAX_ITERATIONS = 10000000;
   private static final long serialVersionUID3 = -3349935121172596109L;
   private double epsilon;
   private Bounds engine;
   private double parameter;
   private int maxIterations;

   public double getValueAt(int p) throws FormattedException {
      // Evaluates the engine half a step past p, so p = 3 reads the engine's cumulative
      // probability at 3.5.
      return this.engine.cumulativeProbability((double)p + (double)0.5F);
   }

   @Deprecated
   public void setEngine(Bounds a) {
      this.configure(a, this.parameter);
   }

   public PoissonDistribution(double a) {
      this(a, (new NormalDistribution()));
   }

   @Deprecated
   public PoissonDistribution(double mean, Bounds a) {
      this.epsilon = 1.0E-12;
      this.maxIterations = 10000000;
      // The other constructors assign epsilon or maxIterations after this call, so the mean is
      // validated first.
      this.configure(a, mean);
   }

   public PoissonDistribution(double mean, double epsilon) {
      this(mean, (new NormalDistribution()));
      this.epsilon = epsilon;
   }

   public PoissonDistribution(double mean, int maxIterations) {
      this(mean, (new NormalDistribution()));
      this.maxIterations = maxIterations;
   }

   public PoissonDistribution(double mean, double epsilon, int maxIterations) {
      this(mean, (new NormalDistribution()));
      this.epsilon = epsilon;
      this.maxIterations = maxIterations;
   }

   public double getMean() {
      return this.getValue();
   }

   public int getSupportEnd() {
      return Integer.MAX_VALUE;
   }

   public int getSupportStart() {
      return 0;
   }

   @Deprecated
   public void setValue(double x) {
      this.configure(this.engine, x);
   }

   @Override
   public int getLowerIndex(double c) {
      return 0;
   }

   @Override
   public int getUpperIndex(double c) {
      return Integer.MAX_VALUE;
   }

   @Override
   public double valueAt(int x) throws FormattedException {
      if (x < 0) {
         return 0.0F;
      } else {
         // For x ≥ 0, P(X ≤ x) equals Q(x + 1, mean); x = 0 gives Q(1, mean) = exp(-mean), which
         // matches deltaAt(0).
         return x == Integer.MAX_VALUE ? 1.0F : Gamma.regularizedGammaQ((double)x + (double)1.0F, this.parameter, this.epsilon, this.maxIterations);
      }
   }

   public double getValue() {
      return this.parameter;
   }

   private void configure(Bounds a, double parameter) {
      // Throws before any field is touched, so a rejected mean leaves the previous parameter and
      // engine in place.
      if (parameter <= 0.0F) {
         throw ExceptionFactory.notPositive(LocalizedFormat.NON_POSITIVE_PARAMETER, parameter);
      } else {
         this.parameter = parameter;
         this.engine = a;
         this.engine.setMaximum(parameter);
         this.engine.setMinimum(MathUtil4.sqrt(parameter));
      }
   }

   @Override
   public int sampleOne() throws FormattedException {
      // Clamping the long sample before the cast keeps very large draws from wrapping to negative
      // ints.
      return (int)MathUtil4.min(PoissonSampler.sample(this.parameter), (long)Integer.MAX_VALUE);
   }

   // probability mass at v
   public double deltaAt(int v) {
      double result;
      // Negative v and Integer.MAX_VALUE get zero mass; v = 0 uses exp(-mean) directly, and any
      // other v divides exp(-logCorrection - deviance) by sqrt(2πv).
      if (v >= 0 && v != Integer.MAX_VALUE) {
         if (v == 0) {
            result = MathUtil4.exp(-this.parameter);
         } else {
            result = MathUtil4.exp(-ExpansionTerms.logCorrection(v) - ExpansionTerms.deviance(v, this.parameter)) / MathUtil4.sqrt(2.0 * Math.PI * v);
         }
      } else {
         result = 0.0F;
      }

      return result;
   }
}
