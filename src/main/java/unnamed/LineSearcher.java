package unnamed;

/**
 * Searches the optimum of the objective of an optimizer along a line p + t d: it brackets the
 * optimum from t = 0 and t = 1, then closes in on it by Brent's method (golden sections and
 * parabolic steps) to the relative and absolute tolerances.
 */
public class LineSearcher {

    /**
     * (3 - √5) / 2, about 0.382: the fraction of the larger part of the interval that a golden
     * step moves into.
     */
    private static final double GOLDEN_SECTION = 0.5 * (3 - Math.sqrt(5));

    private static final int MAX_ITERATIONS = 1000;

    /** The optimizer whose objective is searched. */
    public final NelderMeadOptimizer objective;

    private final double relativeTolerance;

    private final double absoluteTolerance;

    private final GoldenSectionMinimizer bracket;

    private double step;

    private double value;

    public LineSearcher(final NelderMeadOptimizer objective, final double relativeTolerance,
                        final double absoluteTolerance) {
        this.objective = objective;
        this.relativeTolerance = relativeTolerance;
        this.absoluteTolerance = absoluteTolerance;
        this.bracket = new GoldenSectionMinimizer();
    }

    /**
     * Searches along the line; the step to the optimum and the value there are then given by
     * {@link #getStep()} and {@link #getValue()}.
     * @param p the start of the line
     * @param d its direction
     */
    public void search(final double[] p, final double[] d) throws FilterException {
        final PlanOptions goal = NelderMeadOptimizer.getGoalType(objective);
        final Filter f = new StateAdvancer(this, p.length, p, d);
        // The bracket starts from t = 0 and t = 1 and gives the interval and the best point so
        // far.
        bracket.optimize(f, goal, 0, 1);
        // Multiplying by -1 when maximizing lets the loop below always minimize. The sign is
        // undone when the value is stored.
        final double sign = (goal == PlanOptions.MINIMIZE) ? 1 : -1;
        // min and max are needed because the lower bound and trial point of the bracket can come
        // in either order.
        double a = Math.min(bracket.getLowerBound(), bracket.getTrialPoint());
        double b = Math.max(bracket.getLowerBound(), bracket.getTrialPoint());
        double x = bracket.getArgMin();
        // v and w hold the second and third best points; all three start at x.
        double v = x;
        double w = x;
        double fx = sign * bracket.getMinValue();
        double fv = fx;
        double fw = fx;
        double e = 0;
        double dStep = 0;
        for (int iteration = 0; iteration < MAX_ITERATIONS; ++iteration) {
            final double m = 0.5 * (a + b);
            final double tol1 = relativeTolerance * Math.abs(x) + absoluteTolerance;
            final double tol2 = 2 * tol1;
            // Stops once the interval around x is within tolerance. With x = 2, relative 0.001 and
            // absolute 0, tol1 is 0.002; for x at the middle it stops once b - a ≤ 0.008.
            if (Math.abs(x - m) <= tol2 - 0.5 * (b - a)) {
                step = x;
                value = sign * fx;
                return;
            }
            boolean golden = true;
            if (Math.abs(e) > tol1) {
                // parabola through x, v, w
                double r = (x - w) * (fx - fv);
                double q = (x - v) * (fx - fw);
                double pp = (x - v) * q - (x - w) * r;
                q = 2 * (q - r);
                if (q > 0) {
                    pp = -pp;
                } else {
                    q = -q;
                }
                r = e;
                e = dStep;
                // The parabolic step is taken only when it falls inside (a, b) and is less than
                // half the step before last; otherwise a golden step follows.
                if (Math.abs(pp) < Math.abs(0.5 * q * r) && pp > q * (a - x) && pp < q * (b - x)) {
                    dStep = pp / q;
                    final double u = x + dStep;
                    // A step landing within tol2 of either end is replaced by tol1 toward the
                    // middle.
                    if (u - a < tol2 || b - u < tol2) {
                        dStep = (x <= m) ? tol1 : -tol1;
                    }
                    golden = false;
                }
            }
            if (golden) {
                e = (x < m) ? b - x : a - x;
                dStep = GOLDEN_SECTION * e;
            }
            // The objective is never evaluated nearer than tol1 to x.
            final double u = (Math.abs(dStep) >= tol1) ? x + dStep : x + ((dStep > 0) ? tol1 : -tol1);
            final double fu = sign * f.evaluate(u);
            // The better point becomes x, and the old x becomes the bound on the far side, so the
            // optimum stays inside [a, b].
            if (fu <= fx) {
                if (u < x) {
                    b = x;
                } else {
                    a = x;
                }
                v = w;
                fv = fw;
                w = x;
                fw = fx;
                x = u;
                fx = fu;
            } else {
                if (u < x) {
                    a = u;
                } else {
                    b = u;
                }
                if (fu <= fw || w == x) {
                    v = w;
                    fv = fw;
                    w = u;
                    fw = fu;
                } else if (fu <= fv || v == x || v == w) {
                    v = u;
                    fv = fu;
                }
            }
        }
        // Thrown after 1000 steps; step and value then keep their previous values.
        throw new MaxIterationsException(MAX_ITERATIONS);
    }

    /** The step t to the optimum found along the line. */
    public double getStep() {
        // 0 before the first search; each search overwrites it.
        return step;
    }

    /** The objective at the optimum found. */
    public double getValue() {
        return value;
    }
}
