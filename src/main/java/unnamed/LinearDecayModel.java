/*
 * Adaptive integrator that hands stepping to an inner DormandPrince8 stepper and turns an error
 * ratio into a step-size ratio. computeRate raises the ratio to a negative exponent derived from
 * maxEval, scales it by alpha and clamps it between minRate and maxRate. integrate registers a
 * sampling step and a derivative wrapper on the stepper, then runs it.
 */
package unnamed;

public abstract class LinearDecayModel extends AdaptiveStepIntegrator {
   private Integrator stepper;
   private final int order;
   private double decay;
   private double alpha;
   private double minRate;
   private double maxRate;
   public double[] gradient;
   public DenseMatrix3 solution;

   public void setStepper(Integrator integrator) {
      this.stepper = integrator;
   }

   public abstract DenseMatrix3 evaluateStep(double[] point, double[][] derivatives);

   public LinearDecayModel(String name, int order, int maxEval, double absTol, double relTol, double eps, double refDeriv) {
      super(name, absTol, relTol, eps, refDeriv);
      if (order <= 0) {
         throw LocalizedException2.create(ErrorMessages4.NOT_POSITIVE, name);
      } else {
         // The default stepper uses the same tolerances as this integrator; setStepper can replace
         // it.
         this.stepper = new DormandPrince8(absTol, relTol, eps, refDeriv);
         this.order = order;
         // With maxEval 4 the exponent is -0.25, so maxRate becomes 2 to the power 0.25, about
         // 1.19. With maxEval 0 the exponent is negative infinity.
         this.decay = -1.0D / (double)maxEval;
         this.setAlpha(0.9D);
         this.setMinRate(0.2D);
         this.setMaxRate(MathUtil4.pow(2.0D, -this.decay));
      }
   }

   public static int getOrder(LinearDecayModel model) {
      return model.order;
   }

   public double getMaxRate() {
      return this.maxRate;
   }

   public double getMinRate() {
      return this.minRate;
   }

   public static int getIterations(LinearDecayModel model) {
      return model.dimension;
   }

   public Timeline getStepper() {
      return this.stepper;
   }

   public void setAlpha(double alpha) {
      this.alpha = alpha;
   }

   public double getAlpha() {
      return this.alpha;
   }

   public double computeRate(double rate) {
      // With alpha 0.9 and exponent -0.25, a rate of 16 gives 0.9 × 0.5 = 0.45, which lies within
      // [0.2, 1.19]. A rate of 0.01 gives 0.9 × 3.16 ≈ 2.85, which is clamped to maxRate.
      return MathUtil4.min(this.maxRate, MathUtil4.max(this.minRate, this.alpha * MathUtil4.pow(rate, this.decay)));
   }

   public void integrate(double start, double[] init, double end) throws FormattedException3, FormattedException2 {
      // Clears handlers left from an earlier run and resets the stepper before adding this run's
      // sampling step.
      this.stepper.clearAll();
      this.stepper.refresh();
      this.stepper.addItem(new SamplingStep(this, init.length));

      try {
         this.stepper.integrate(new DerivativeWrapper(this, init.length), start, init, end, new double[init.length]);
      } catch (FormattedException3 e) {
         // An IntegrationStopException ends the run quietly and reaches the final refresh. Any
         // other FormattedException3 propagates and skips the refresh.
         if (!(e instanceof IntegrationStopException)) {
            throw e;
         }
      }

      this.stepper.refresh();
   }

   /**
    * Takes per-component tolerance arrays and, unlike the other constructor, does not check the
    * order.
    */
   public LinearDecayModel(String name, int order, int maxEval, double absTol, double relTol, double[] eps, double[] refDeriv) {
      super(name, absTol, relTol, eps, refDeriv);
      this.stepper = new DormandPrince8(absTol, relTol, eps, refDeriv);
      this.order = order;
      this.decay = -1.0D / (double)maxEval;
      this.setAlpha(0.9D);
      this.setMinRate(0.2D);
      this.setMaxRate(MathUtil4.pow(2.0D, -this.decay));
   }

   public void setMaxRate(double rate) {
      this.maxRate = rate;
   }

   public void setMinRate(double rate) {
      this.minRate = rate;
   }
}
