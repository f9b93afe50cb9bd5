/*
 * Hands fixed coefficient tables and a FourStageIntegrator to RungeKuttaSolver and passes epsilon
 * through unchanged.
 */
package unnamed;

/**
 * Coefficients of a four-stage Runge-Kutta rule with sqrt(2) terms.
 */
public class QuadratureRule2 extends RungeKuttaSolver {
    /**
     * Three entries, one for each stage after the first: 1/2, 1/2 and 1.
     */
    private static final double[]   WEIGHTS = {1.0 / (double) 2,
                                              (double) 1 / (double) 2,
                                              (double) 1};
    /**
     * Each row sums to the matching WEIGHTS entry: 0.5; (sqrt(2)-1)/2 + (2-sqrt(2))/2 = 1/2; and 0
     * - sqrt(2)/2 + (2+sqrt(2))/2 = 1. This is the consistency a Runge-Kutta table needs.
     */
    private static final double[][] NODES = {{0.5},
                                             {((MathUtil4.sqrt((double) 2)) -
                                              1.0) / 2.0,
                                                (2.0 -
                                                    (MathUtil4.sqrt((double) 2))) /
                                                2.0},
                                             {0,
                                              -(MathUtil4.sqrt((double) 2)) /
                                              2.0,
                                                (2.0 +
                                                    (MathUtil4.sqrt((double) 2))) /
                                                2.0}};
    /**
     * The four entries sum to 1: 1/6 + (2-sqrt(2))/6 + (2+sqrt(2))/6 + 1/6, because the sqrt(2)
     * parts cancel.
     */
    private static final double[]   OFFSETS = {1.0 / 6.0,
                                               (2.0 -
                                                   (MathUtil4.sqrt((double) 2))) /
                                               (double) 6,
                                                 (2.0 +
                                                     (MathUtil4.sqrt((double) 2))) /
                                                 (double) 6,
                                               1.0 / (double) 6};

    public QuadratureRule2(final double epsilon) {
        super(de.schlichtherle.xml.Con.K(""),
              WEIGHTS,
              NODES,
              OFFSETS,
              new FourStageIntegrator(),
              epsilon);
    }
}
