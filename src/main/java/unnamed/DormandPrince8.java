/*
 * Gives EmbeddedRungeKutta fixed tables of nodes, stage coefficients and error weights. It also
 * overrides combineStages to turn the stage derivatives into one scaled error measure. Both
 * constructors pass the same tables and name and a new DenseOutputInterpolator. They differ only
 * in taking tolerance arrays or a scalar pair, which AdaptiveStepIntegrator stores.
 */
package unnamed;

/**
 * Eighth-order Dormand-Prince Runge-Kutta method with adaptive step size.
 */
public class DormandPrince8 extends EmbeddedRungeKutta {
  /**
   * For each component, two weighted sums are built from stage rows k[0] and k[5] through k[11].
   * Each sum is divided by that component's tolerance, and the squares are added into eSum and
   * eEmbSum. The result is |step| times eSum, divided by the square root of dimension times (eSum
   * + 0.01 times eEmbSum). For example, dimension 1, scaled terms 0.3 and 2 and step 0.5 give 0.5
   * times 0.09 divided by sqrt(0.13), about 0.125. k needs at least twelve rows of dimension
   * entries.
   */
  @Override
  public double combineStages(double[][] k, double[] y0, double[] y1, double step) {

    double eSum = 0;
    double eEmbSum = 0;
    for (int i = 0; i < dimension; i++) {

      double sumE = weight0 * k[0][i] + weight5 * k[5][i] + weight6 * k[6][i] + weight7 * k[7][i] + weight8 * k[8][i]
          + weight9 * k[9][i] + weight10 * k[10][i] + weight11 * k[11][i];
      double sumEEmb = errorWeight0 * k[0][i] + errorWeight5 * k[5][i] + errorWeight6 * k[6][i] + errorWeight7 * k[7][i]
          + errorWeight8 * k[8][i] + errorWeight9 * k[9][i] + errorWeight10 * k[10][i] + errorWeight11 * k[11][i];

      double absTol = MathUtil4.max(MathUtil4.abs(y0[i]), MathUtil4.abs(y1[i]));
      // The tolerance is abs + rel times the larger of |y0[i]| and |y1[i]|. The per-component
      // arrays are used when absTolerances is non-null, and otherwise the scalar pair applies to
      // every component.
      double errTol = (absTolerances == null) ? absTolerance + relTolerance * absTol : absTolerances[i]
          + relTolerances[i] * absTol;

      double e = sumE / errTol;
      eSum += e * e;
      double eEmb = sumEEmb / errTol;
      eEmbSum += eEmb * eEmb;
    }

    double denom = eSum + 0.01 * eEmbSum;

    // Sums of squares can only reach zero when every weighted sum is zero. denom then becomes 1,
    // which keeps the division finite and makes the result 0.
    if (denom <= 0.0)
      denom = 1.0;
    return MathUtil4.abs(step) * eSum / MathUtil4.sqrt(dimension * denom);

  }

  @Override
  public int getOrder() {
    return 8;
  }

  public DormandPrince8(double min, double max, double[] absTol, double[] relTol) {
    super("Dormand-Prince 8 (5, 3)", true, nodes3, coefficients, errorWeights, new DenseOutputInterpolator(), min,
        max, absTol, relTol);
  }

  public DormandPrince8(double min, double max, double absTol, double relTol) {
    super("Dormand-Prince 8 (5, 3)", true, nodes3, coefficients, errorWeights, new DenseOutputInterpolator(), min,
        max, absTol, relTol);
  }

  private static final String METHOD_NAME = "Dormand-Prince 8 (5, 3)";

  /**
   * Twelve nodes to go with twelve coefficient rows, where row r holds r + 1 entries. The last two
   * nodes are both 1.
   */
  private static final double[] nodes3 = { (12.0 - 2.0 * MathUtil4.sqrt(6.0)) / 135.0,
      (6.0 - MathUtil4.sqrt(6.0)) / 45.0, (6.0 - MathUtil4.sqrt(6.0)) / 30.0, (6.0 + MathUtil4.sqrt(6.0)) / 30.0,
      1.0 / 3.0, 1.0 / 4.0, 4.0 / 13.0, 127.0 / 195.0, 3.0 / 5.0, 6.0 / 7.0, 1, 1 };

  private static final double[][] coefficients = {
      { (12.0 - 2.0 * MathUtil4.sqrt(6.0)) / 135.0 },
      { (6.0 - MathUtil4.sqrt(6.0)) / 180.0, (6.0 - MathUtil4.sqrt(6.0)) / 60.0 },
      { (6.0 - MathUtil4.sqrt(6.0)) / 120.0, 0.0, (6.0 - MathUtil4.sqrt(6.0)) / 40.0 },
      { (462.0 + 107.0 * MathUtil4.sqrt(6.0)) / 3000.0, 0.0, (-402.0 - 197.0 * MathUtil4.sqrt(6.0)) / 1000.0,
          (168.0 + 73.0 * MathUtil4.sqrt(6.0)) / 375.0 },
      { 1.0 / 27.0, 0.0, 0.0, (16.0 + MathUtil4.sqrt(6.0)) / 108.0, (16.0 - MathUtil4.sqrt(6.0)) / 108.0 },
      { 19.0 / 512.0, 0.0, 0.0, (118.0 + 23.0 * MathUtil4.sqrt(6.0)) / 1024.0,
          (118.0 - 23.0 * MathUtil4.sqrt(6.0)) / 1024.0, -9.0 / 512.0 },
      { 0.03709200011850479, 0.0, 0.0, (51544.0 + 4784.0 * MathUtil4.sqrt(6.0)) / 371293.0,
          (51544.0 - 4784.0 * MathUtil4.sqrt(6.0)) / 371293.0, -0.015319437748624402, 0.008273789163814023 },
      { 0.6241109587160757, 0.0, 0.0,
          (-1324889724104.0 - 318801444819.0 * MathUtil4.sqrt(6.0)) / 626556937500.0,
          (-1324889724104.0 + 318801444819.0 * MathUtil4.sqrt(6.0)) / 626556937500.0, 27.59209969944671,
          20.154067550477894, -43.48988418106996 },
      { 0.47766253643826434, 0.0, 0.0,
          (-4521408.0 - 1137963.0 * MathUtil4.sqrt(6.0)) / 2937500.0,
          (-4521408.0 + 1137963.0 * MathUtil4.sqrt(6.0)) / 2937500.0, 21.230051448181193, 15.279233632882423,
          -33.28821096898486, -0.020331201708508627 },
      { -0.9371424300859873, 0.0, 0.0, (354216.0 + 94326.0 * MathUtil4.sqrt(6.0)) / 112847.0,
          (354216.0 - 94326.0 * MathUtil4.sqrt(6.0)) / 112847.0, -8.149787010746927, -18.52006565999696,
          22.739487099350505, 2.4936055526796523, -3.0467644718982196 },
      { 2.273310147516538, 0.0, 0.0,
          (-3457480.0 - 960905.0 * MathUtil4.sqrt(6.0)) / 551636.0,
          (-3457480.0 + 960905.0 * MathUtil4.sqrt(6.0)) / 551636.0, -17.9589318631188,
          27.94888452941996, -2.8589982771350235, -8.87285693353063, 12.360567175794303,
          0.6433927460157636 },
      { 0.054293734116568765, 0.0, 0.0, 0.0, 0.0,
          4.450312892752409, 1.8915178993145003,
          -5.801203960010585, 0.3111643669578199,
          -0.1521609496625161, 0.20136540080403034,
          0.04471061572777259 } };

  /**
   * Thirteen entries: the final coefficient row followed by 0.0. Entries 5, 6, 7, 9 and 10 equal
   * errorWeight5, 6, 7, 9 and 10, while entries 0, 8 and 11 differ from their errorWeight
   * counterparts.
   */
  private static final double[] errorWeights = { 0.054293734116568765, 0.0, 0.0, 0.0, 0.0,
      4.450312892752409, 1.8915178993145003,
      -5.801203960010585, 0.3111643669578199,
      -0.1521609496625161, 0.20136540080403034,
      0.04471061572777259, 0.0 };

  // weights of the first error estimate
  private static final double weight0 = 0.01312004499419488;
  private static final double weight5 = -1.2251564463762044;
  private static final double weight6 = -0.4957589496572502;
  private static final double weight7 = 1.6643771824549864;
  private static final double weight8 = -0.35032884874997366;
  private static final double weight9 = 0.3341791187130175;
  private static final double weight10 = 0.08192320648511571;
  private static final double weight11 = -0.022355307863886294;

  // weights of the second error estimate
  private static final double errorWeight0 = -0.18980075407240762;
  private static final double errorWeight5 = 4.450312892752409;
  private static final double errorWeight6 = 1.8915178993145003;
  private static final double errorWeight7 = -5.801203960010585;
  private static final double errorWeight8 = -0.42268232132379197;
  private static final double errorWeight9 = -0.1521609496625161;
  private static final double errorWeight10 = 0.20136540080403034;
  private static final double errorWeight11 = 0.022651792198360825;
}
