/*
 * Optimizes by repeated line searches along a set of directions, in Powell's direction-set scheme,
 * starting from the unit axes. The LineSearcher is built with this optimizer and the given
 * tolerances. Each iteration searches every direction from the current point and notes which one
 * gave the largest decrease. It then tests a point extrapolated along the net displacement to
 * decide whether that displacement should replace the noted direction. The loop ends only when the
 * inherited convergence checker accepts the iteration's start and end points.
 */
package unnamed;

public class NelderMeadOptimizer extends BaseOptimizer {

    private final LineSearcher simplex;

    public static final double DEFAULT_ABS_TOLERANCE = 1e-11;

    public static final double DEFAULT_REL_TOLERANCE = 1e-7;

    @Override
    public EvaluatedPoint optimize()
            throws FilterException, ConvergenceException {

        final double[] start = (double[]) startPoint.clone();

        final int n = start.length;

        // The direction set holds one row per direction. It starts as the identity, so the first
        // pass searches each coordinate axis in turn.
        double[][] a = new double[n][n];
        for (int i = 0; i < n; i++) {
            a[i][i] = 1f;
        }

        double[] q = start;
        double f_q_max = evaluate(q);

        double[] old_q = q.clone();

        while (true) {
            incrementIterationCount();

            double f_q = f_q_max;

            // f_p keeps the value at the start of the iteration for both the convergence check and
            // the extrapolation test.
            double f_p = f_q_max;

            int delta_index = 0;

            double rho = 0;
            double delta = 0f;

            for (int j = 0; j < n; j++) {
                // The search gets a fresh copy of the direction, so the stored row is left
                // untouched.
                double[] x = copyResized(a[j], n);

                f_q = f_q_max;

                simplex.search(q, x);

                f_q_max = simplex.getValue();

                rho = simplex.getStep();

                // q moves to the line optimum, q + rho*x; only the new point is kept on this pass.
                double[][] info = computeTrialPoints(q, x, rho);

                q = info[0];

                // Tracks the single largest decrease. When no direction decreases the value, delta
                // stays 0 and delta_index stays 0.
                if (f_q - f_q_max > delta) {
                    delta = f_q - f_q_max;
                    delta_index = j;
                }
            }

            EvaluatedPoint prev = new EvaluatedPoint(old_q, f_p);
            EvaluatedPoint next = new EvaluatedPoint(q, f_q_max);

            // Returns whichever of the iteration's start and end points has the better value for
            // the goal; a tie returns the start point.
            if (getConvergenceChecker().converged(getIterations(), prev, next)) {
                if (goalType == PlanOptions.MINIMIZE) {
                    return f_q_max < f_p ? next : prev;
                } else {
                    return f_q_max > f_p ? next : prev;
                }
            }

            // xbar is the net displacement, and newp extrapolates to twice that displacement:
            // old_q (0,0) and q (1,2) give xbar (1,2) and newp (2,4).
            double[] xbar = new double[n];
            double[] newp = new double[n];
            for (int j = 0; j < n; j++) {
                xbar[j] = q[j] - old_q[j];
                newp[j] = 2 * q[j] - old_q[j];
            }

            old_q = q.clone();
            f_q = evaluate(newp);


            // Worked case: f_p 10, f_q_max 4, f_q 3 and delta 5 give t = 2*5*1 - 5*49 = -235.
            // Because t is negative, xbar is searched and becomes a direction.
            if (f_p > f_q) {
                double t = f_p + f_q - 2 * f_q_max;
                t = 2 * t * ((f_p - f_q_max - delta) * (f_p - f_q_max - delta));
                t = t - delta * (f_p - f_q) * (f_p - f_q);
                if (t < 0) {
                    simplex.search(q, xbar);
                    f_q_max = simplex.getValue();
                    rho = simplex.getStep();
                    double[][] info = computeTrialPoints(q, xbar, rho);
                    double[] r = info[0];
                    double[] s = info[1];

                    q = r;

                    // The slot of largest decrease takes the last direction, and the last slot
                    // takes the step rho*xbar.
                    a[delta_index] = a[n - 1];
                    a[n - 1] = s;
                }
            }

        }
    }

    /**
     * Returns two fresh arrays, {p + rho*x, rho*x}: the new point and the step taken. x must be at
     * least as long as p.
     */
    private double[][] computeTrialPoints(double[] p, double[] x, double rho) {
        int N = p.length;
        double[][] a = new double[2][N];
        double[] r = a[0];
        double[] s = a[1];

        for (int k = 0; k < N; k++) {
            s[k] = rho * x[k];
            r[k] = p[k] + s[k];
        }

        return a;
    }

    /**
     * Both tolerances go straight to the LineSearcher, which also receives this optimizer.
     */
    public NelderMeadOptimizer(double relativeTolerance, double absoluteTolerance) {
        this.simplex = new LineSearcher(this, relativeTolerance, absoluteTolerance);
    }

    public NelderMeadOptimizer() {
        this(DEFAULT_REL_TOLERANCE, DEFAULT_ABS_TOLERANCE);
    }

    /**
     * Returns the same field as getGoalType.
     */
    public static PlanOptions getGoalType2(NelderMeadOptimizer a) {
        return a.goalType;
    }

    public NelderMeadOptimizer(double relativeTolerance) {
        this(relativeTolerance, DEFAULT_ABS_TOLERANCE);
    }

    /**
     * Copies the first min(a.length, l) entries into a new array of length l; the remaining
     * entries stay 0.
     */
    private double[] copyResized(double[] a, int l) {
        double[] n = new double[l];
        System.arraycopy(a, 0, n, 0, Math.min(a.length, l));
        return n;
    }

    public static double evaluate(NelderMeadOptimizer a, double[] vector) throws FilterException {
        return a.evaluate(vector);
    }

    public static PlanOptions getGoalType(NelderMeadOptimizer a) {
        return a.goalType;
    }
}
