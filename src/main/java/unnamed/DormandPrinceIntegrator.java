package unnamed;

/**
 * This class implements the 5(4) Dormand-Prince integrator for Ordinary
 * Differential Equations (it is an embedded Runge-Kutta integrator
 * of order 5 with 6 stages for integration and an embedded 7th stage
 * for error estimation).
 * <p>This integrator belongs to the family of Runge-Kutta integrators
 * (i.e. it uses Butcher arrays to implement the scheme).
 */
public class DormandPrinceIntegrator extends EmbeddedRungeKutta {

  /** Integrator method name. */
  private static final String METHOD_NAME = "Dormand-Prince 5(4)";

  /** Time steps from Butcher array (without the first zero). */
  private static final double[] nodes2 = {
    0.2, 0.3, 0.8, 8.0 / 9.0, 1.0, 1.0
  };

  /** Internal weights from Butcher array  (without the first empty row). */
  private static final double[][] butcherTableau = {
    {0.2},
    {3.0 / 40.0, 9.0 / 40.0},
    {44.0 / 45.0, -56.0 / 15.0, 32.0 / 9.0},
    {19372.0 / 6561.0, -25360.0 / 2187.0, 64448.0 / 6561.0,
      -212.0 / 729.0},
    {9017.0 / 3168.0, -355.0 / 33.0, 46732.0 / 5247.0,
      49.0 / 176.0, -5103.0 / 18656.0},
    {35.0 / 384.0, 0.0, 500.0 / 1113.0, 125.0 / 192.0,
      -2187.0 / 6784.0, 11.0 / 84.0}
  };

  /** Fifth order.
   */
  @Override
  public int getOrder() {
    return 5;
  }

  /** Propagation weights from Butcher array, including the extra error stage. */
  private static final double[] weights = {
    35.0 / 384.0, 0.0, 500.0 / 1113.0, 125.0 / 192.0,
    -2187.0 / 6784.0, 11.0 / 84.0, 0.0
  };

  /** Error weights . */
  private static final double[] errorCoefficients = {
    0.0012326388888888888,
    0.0,
    -0.0042527702905061394,
    0.03697916666666667,
    -0.05086379716981132,
    0.0419047619047619,
    -0.025,
  };

  /** Simple constructor.
   * Build a fifth order Dormand-Prince integrator with the given step bounds
   * All tolerances are provided as scalars.
   * @param minStep minimal step
   * @param maxStep maximal step
   * @param scalarAbsoluteTolerance allowed absolute error
   * @param scalarRelativeTolerance allowed relative error
   */
  public DormandPrinceIntegrator(final double minStep, final double maxStep,
                                 final double scalarAbsoluteTolerance,
                                 final double scalarRelativeTolerance) {
    super(METHOD_NAME, true, nodes2, butcherTableau, weights,
          new DormandPrinceStepper(),
          minStep, maxStep, scalarAbsoluteTolerance, scalarRelativeTolerance);
  }

  /** Build a fifth order Dormand-Prince integrator with the given step bounds
   * All tolerances are provided as arrays, with one element for each component
   * of the state vector.
   * @param minStep minimal step
   * @param maxStep maximal step
   * @param vectorAbsoluteTolerance allowed absolute error
   * @param vectorRelativeTolerance allowed relative error
   */
  public DormandPrinceIntegrator(final double minStep, final double maxStep,
                                 final double[] vectorAbsoluteTolerance,
                                 final double[] vectorRelativeTolerance) {
    super(METHOD_NAME, true, nodes2, butcherTableau, weights,
          new DormandPrinceStepper(),
          minStep, maxStep, vectorAbsoluteTolerance, vectorRelativeTolerance);
  }

  /** {@inheritDoc} */
  @Override
  public double combineStages(final double[][] A, final double[] y0, final double[] y1,
                                final double h) {

    double error = 0;

    for (int j = 0; j < this.dimension; ++j) {
      final double errSum = errorCoefficients[0] * A[0][j] + errorCoefficients[2] * A[2][j] +
                      errorCoefficients[3] * A[3][j] + errorCoefficients[4] * A[4][j] +
                      errorCoefficients[5] * A[5][j] + errorCoefficients[6] * A[6][j];

      final double yScale = MathUtil4.max(MathUtil4.abs(y0[j]), MathUtil4.abs(y1[j]));
      final double tol = (absTolerances == null) ?
                              absTolerance + relTolerance * yScale :
                              absTolerances[j] + relTolerances[j] * yScale;

      final double ratio  = h * errSum / tol;
      error          += ratio * ratio;

    }

    return MathUtil4.sqrt(error / this.dimension);
  }
}
