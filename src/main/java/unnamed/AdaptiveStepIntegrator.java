/*
 * Keeps the step-size limits and error tolerances that adaptive integrators share, and gives them
 * helpers for choosing steps. Each constructor stores the limits and the tolerances, then calls
 * initialize, which seeds stepSize from the limits. checkArguments records the system dimension
 * and rejects tolerance arrays of another length. estimateInitialStep picks a first step and
 * clampStep bounds later ones. Subclasses implement integrate.
 */
package unnamed;

public abstract class AdaptiveStepIntegrator extends AbstractOptimizer {

  /**
   * The arrays are cloned, so later changes by the caller have no effect, and the scalar
   * tolerances stay 0.0. min and max are stored as given, while the scalar constructor stores
   * their absolute values and leaves both arrays null.
   */
  public AdaptiveStepIntegrator(String name, double min, double max, double[] absTol, double[] relTol) {
    super(name);
    this.minStep = min;
    this.maxStep = max;
    this.fixedStep = -1.0;
    this.absTolerance = 0.0;
    this.relTolerance = 0.0;
    this.absTolerances = absTol.clone();
    this.relTolerances = relTol.clone();
    this.initialize();
  }

  public abstract double integrate(OdeSystem system, double start, double[] initial, double target, double[] output) throws FormattedException3, FormattedException2;

  public double getMinStep() {
    return this.minStep;
  }

  /**
   * stepStart becomes NaN, which getScore returns. stepSize becomes the geometric mean of the
   * limits, so min 0.01 and max 100 give 1.0.
   */
  public void initialize() {
    this.stepStart = Double.NaN;
    this.stepSize = Math.sqrt(this.minStep * this.maxStep);
  }

  /**
   * Estimates the first step size from the scaled norms of the state, its derivative and a
   * finite-difference second derivative, bounded by the minimum and maximum step.
   */
  public double estimateInitialStep(OdeSystem system, boolean reverse, int order, double[] errorTol, double time, double[] state, double[] derivative, double[] tempState, double[] tempDeriv) throws FormattedException3 {
    // A step set through setFixedStep skips the estimate. It is returned positive when reverse is
    // true and negated otherwise, so fixedStep 0.5 with reverse false gives -0.5.
    if (this.fixedStep > 0.0) {
      return reverse ? this.fixedStep : -this.fixedStep;
    }
    
    double initialNorm = 0.0;
    double derivNorm = 0.0;
    
    for (int i = 0; i < errorTol.length; ++i) {
      double s1 = state[i];
      double tol = errorTol[i];
      double val = s1 / tol;
      initialNorm += val * val;
      
      double d1 = derivative[i];
      val = d1 / tol;
      derivNorm += val * val;
    }
    
    double step;
    if (initialNorm < 1.0E-10 || derivNorm < 1.0E-10) {
      step = 1.0E-6;
    } else {
      step = 0.01 * MathUtil4.sqrt(initialNorm / derivNorm);
    }
    
    if (!reverse) {
      step = -step;
    }
    
    // One explicit Euler step to time + step. evaluate fills tempDeriv there, and its difference
    // from derivative, scaled by errorTol and divided by step, serves as the second-derivative
    // measure.
    for (int i = 0; i < state.length; ++i) {
      tempState[i] = state[i] + step * derivative[i];
    }
    
    this.evaluate(time + step, tempState, tempDeriv);
    
    double secondDerivNorm = 0.0;
    for (int i = 0; i < errorTol.length; ++i) {
      double d1 = tempDeriv[i];
      double d0 = derivative[i];
      double tol = errorTol[i];
      double val = (d1 - d0) / tol;
      secondDerivNorm += val * val;
    }
    
    secondDerivNorm = MathUtil4.sqrt(secondDerivNorm) / step;
    
    double maxNorm;
    if (MathUtil4.max(MathUtil4.sqrt(derivNorm), secondDerivNorm) < 1.0E-15) {
      maxNorm = MathUtil4.max(1.0E-6, 0.001 * MathUtil4.abs(step));
    } else {
      maxNorm = MathUtil4.pow(0.01 / MathUtil4.max(MathUtil4.sqrt(derivNorm), secondDerivNorm), 1.0 / order);
    }
    
    // The estimate is capped at 100 times the trial step and kept at least 1e-12 times |time|. It
    // is then clamped into [minStep, maxStep] and given the same sign rule as the trial step.
    step = MathUtil4.min(100.0 * MathUtil4.abs(step), maxNorm);
    step = MathUtil4.max(step, 1.0E-12 * MathUtil4.abs(time));
    
    if (step < this.getMinStep()) {
      step = this.getMinStep();
    }
    
    if (step > this.getMaxStep()) {
      step = this.getMaxStep();
    }
    
    if (!reverse) {
      step = -step;
    }
    
    return step;
  }

  public AdaptiveStepIntegrator(String name, double min, double max, double absTol, double relTol) {
    super(name);
    this.minStep = MathUtil4.abs(min);
    this.maxStep = MathUtil4.abs(max);
    this.fixedStep = -1.0;
    this.absTolerance = absTol;
    this.relTolerance = relTol;
    this.absTolerances = null;
    this.relTolerances = null;
    this.initialize();
  }

  /**
   * A magnitude under minStep throws unless allowNegative is set. In that case the result becomes
   * minStep when strict is true and -minStep otherwise, whatever the input's sign. Values beyond
   * plus or minus maxStep are then cut back. With minStep 0.01 and maxStep 2, value 5 gives 2, and
   * value -0.001 with strict true gives 0.01.
   */
  public double clampStep(double value, boolean strict, boolean allowNegative) throws FormattedException2 {
    double result = value;
    if (MathUtil4.abs(value) < this.minStep) {
      if (!allowNegative) {
        throw new FormattedException2(ErrorMessages4.ja, this.minStep, MathUtil4.abs(value));
      }
      result = strict ? this.minStep : -this.minStep;
    }
    if (result > this.maxStep) {
      result = this.maxStep;
    } else if (result < -this.maxStep) {
      result = -this.maxStep;
    }
    return result;
  }

  @Override
  public void checkArguments(OdeSystem system, double start, double[] initial, double target, double[] output) throws FormattedException2 {
    super.checkArguments(system, start, initial, target, output);
    // Countable systems supply getCount, and all others supply dimension().
    // DormandPrince8.combineStages loops over this many components.
    this.dimension = system instanceof Countable ? ((Countable) system).getCount() : system.dimension();
    if (this.absTolerances != null && this.absTolerances.length != this.dimension) {
      throw new FormattedException2(ErrorMessages4.ld, this.dimension, this.absTolerances.length);
    }
    if (this.relTolerances != null && this.relTolerances.length != this.dimension) {
      throw new FormattedException2(ErrorMessages4.ld, this.dimension, this.relTolerances.length);
    }
  }

  public double getMaxStep() {
    return this.maxStep;
  }

  /**
   * Values outside [minStep, maxStep] store -1. estimateInitialStep only honours a fixedStep above
   * zero, so -1 turns the fixed step off.
   */
  public void setFixedStep(double step) {
    if (step < this.minStep || step > this.maxStep) {
      this.fixedStep = -1.0;
    } else {
      this.fixedStep = step;
    }
  }

  @Override
  public double getScore() {
    return this.stepStart;
  }

  private final double maxStep;

  private double fixedStep;

  private final double minStep;
  public int dimension;
  public final double[] relTolerances;
  public final double[] absTolerances;
  public final double relTolerance;
  public final double absTolerance;
}
