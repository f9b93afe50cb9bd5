/*
 * Integrates a function over [a,b] by repeating a composite Gauss-Legendre rule with 2 to 5 nodes
 * per subinterval, refining the subinterval count until two successive estimates agree. The static
 * block builds the node and weight tables on [-1,1] once. The constructor picks one table pair.
 * integrate then calls compositeRule with growing counts and compares each estimate with the
 * previous one, using the inherited tolerances and iteration limits.
 */
package unnamed;

/**
 * Adaptive Gauss-Legendre integrator using 2 to 5 point rules.
 */
public class GaussLegendreIntegrator extends BaseIntegrator {
    /** Nodes for 2 points rule. */
    private static final double[] nodesOrder2;

    /** Weights for 2 points rule. */
    private static final double[] weightsOrder2;

    /** Nodes for 3 points rule. */
    private static final double[] nodesOrder3;

    /** Weights for 3 points rule. */
    private static final double[] weightsOrder3;

    /** Nodes for 4 points rule. */
    private static final double[] nodesOrder4;

    /** Weights for 4 points rule. */
    private static final double[] weightsOrder4;
    /** Nodes for 5 points rule. */
    private static final double[] nodesOrder5;

    /** Weights for 5 points rule. */
    private static final double[] weightsOrder5;

    static {
        // Nodes are the Legendre polynomial roots for each order, placed symmetrically about zero;
        // a1 and a2 give the 4-point nodes and a4 the inner 5-point nodes.
        final double sqr3 = MathUtil4.sqrt(3.0);
        nodesOrder2 = new double[] { -1 / sqr3, 1 / sqr3 };
        nodesOrder3 = new double[] { -MathUtil4.sqrt(0.6), 0.0, MathUtil4.sqrt(0.6) };
        final double a1 = MathUtil4.sqrt((15 + 2 * MathUtil4.sqrt(30)) / 35);
        final double a2 = MathUtil4.sqrt((15 - 2 * MathUtil4.sqrt(30)) / 35);
        final double a3 = MathUtil4.sqrt(70);
        final double a4 = MathUtil4.sqrt((35 - 2 * a3) / 63);
        nodesOrder4 = new double[] { -a1, -a2, a2, a1 };
        nodesOrder5 = new double[] { -MathUtil4.sqrt((35 + 2 * a3) / 63), -a4, 0.0, a4,
                MathUtil4.sqrt((35 + 2 * a3) / 63) };
        // Each rule's weights sum to 2, the length of [-1,1]; for example, 5/9 + 8/9 + 5/9 = 2.
        weightsOrder2 = new double[] { 1, 1 };
        weightsOrder3 = new double[] { 5.0 / 9.0, 8.0 / 9.0, 5.0 / 9.0 };
        final double p6 = MathUtil4.sqrt(30);
        weightsOrder4 = new double[] { (90 - 5 * p6) / 180, (90 + 5 * p6) / 180, (90 + 5 * p6) / 180,
                (90 - 5 * p6) / 180 };
        final double s7 = MathUtil4.sqrt(70);
        weightsOrder5 = new double[] { (322 - 13 * s7) / 900, (322 + 13 * s7) / 900, 128.0 / 225.0,
                (322 + 13 * s7) / 900, (322 - 13 * s7) / 900 };
    }

    /** Integration points. */
    private final double[] points;

    /** Weights of the different integration points. */
    private final double[] weights;

    /**
     * n picks the rule order and arg0 goes to the base constructor; any order outside 2..5 reaches
     * the default branch and throws.
     */
    public GaussLegendreIntegrator(final int n, final int arg0) throws IllegalArgumentException {
        super(arg0);
        switch (n) {
            case 2:
                this.points = nodesOrder2;
                this.weights = weightsOrder2;
                break;
            case 3:
                this.points = nodesOrder3;
                this.weights = weightsOrder3;
                break;
            case 4:
                this.points = nodesOrder4;
                this.weights = weightsOrder4;
                break;
            case 5:
                this.points = nodesOrder5;
                this.weights = weightsOrder5;
                break;
            default:
                throw ExceptionFactory.createOutOfRange(ErrorMessages4.OUT_OF_RANGE, n, 2, 5);
        }
    }

    /**
     * Integrates the function f over the interval [a,b].
     *
     * @param a the lower bound of the interval
     * @param b the upper bound of the interval
     * @return the value of the integral
     */
    public double integrate(final Filter f, final double  a, final double b) throws BracketException, MaxIterationsException,
            FilterException, IllegalArgumentException {
        // Earlier state is cleared and the bounds are checked before any function evaluation.
        clearState();
        validateBounds(a, b);
        checkInitialized();
        // The first estimate uses a single subinterval, so the first loop pass already has a
        // coarser result to compare against.
        double oldt = compositeRule(f, a, b, 1);
        for (int n = 2, i = 0; i < maxIterations; i++) {
            final double t = compositeRule(f, a, b, n);
            final double delta = MathUtil4.abs(t - oldt);
            // The threshold is the larger of the absolute tolerance and the relative tolerance
            // times the mean magnitude of the two estimates.
            final double pr = MathUtil4.max(absoluteTolerance, relativeTolerance * (MathUtil4.abs(oldt) + MathUtil4.abs(t)) * 0.5);
            // A converged estimate is accepted only once i+1, the number of finished passes,
            // reaches minIterations.
            if ((i + 1 >= minIterations) && (delta <= pr)) {
                storeResult(t, i);
                return this.result;
            }
            // Choose the next number of intervals from the current error ratio.
            final double ratio = delta / pr;
            // The growth factor is (delta/pr)^(1/(2·points)), capped at 4; with 3 points and a
            // ratio of 64 it is 64^(1/6) = 2, so n = 4 becomes 8.
            final double power = MathUtil4.pow(ratio, 0.5 / points.length);
            final double scale = MathUtil4.min(4.0, power);
            final int rs = (int)(scale * n);
            // Forces at least one extra subinterval, since a ratio below 1 truncates rs to n or
            // less.
            n = MathUtil4.max(rs, n + 1);
            oldt = t;
        }
        // Reached only when every allowed pass ends without meeting the threshold.
        throw new IterationLimitExceededException(maxIterations);
    }

    @Deprecated
    public double integrate(final double arg0, final double arg1) throws BracketException, MaxIterationsException, FilterException, IllegalArgumentException {
        return integrate(defaultFunction, arg0, arg1);
    }

    private double compositeRule(final Filter function, final double a, final double b, final int n)
            throws MaxIterationsException, FilterException {
        // Splits [a,b] into n equal pieces; a node x in [-1,1] maps to base + halfH·x, where base
        // is the midpoint of the current piece.
        final double h = (b - a) / n;
        final double halfH = h / 2.0;
        double base = a + halfH;
        double sum = 0.0;

        for (int i = 0; i < n; i++) {
            for (int j = 0; j < points.length; j++) {
                sum += weights[j] * function.value(base + halfH * points[j]);
            }
            base += h;
        }
        // halfH rescales the [-1,1] weights to a piece of width h; for a=0, b=2, n=1 it is 1, so
        // the sum is returned unchanged.
        return halfH * sum;
    }
}
