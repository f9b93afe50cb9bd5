package unnamed;

/**
 * The equations of the packed array of an OptimizerWrapper: the state y, its Jacobian dy/dy0
 * (one row of n a component) and its Jacobian dy/dp (one row of k a component). Their derivatives
 * come from the problem's derivatives and Jacobians: d(dy/dy0)/dt = df/dy dy/dy0 and
 * d(dy/dp)/dt = df/dy dy/dp + df/dp.
 */
public class WrapperEquations implements OdeSystem {

    private final OptimizerWrapper wrapper;

    private final CountableSolver problem;

    /**
     * n is the problem's dimension and k its parameter count, both fixed when the wrapper is
     * built.
     */
    private final int n;

    private final int k;

    /**
     * Scratch arrays reused on every call, so one instance must not compute derivatives on two
     * threads at once.
     */
    private final double[] y;

    private final double[] yDot;

    private final double[][] dFdY;

    private final double[][] dFdP;

    public WrapperEquations(final OptimizerWrapper wrapper) {
        this.wrapper = wrapper;
        problem = OptimizerWrapper.problemOf(wrapper);
        n = problem.getDimension();
        k = problem.getCount();
        y = new double[n];
        yDot = new double[n];
        dFdY = new double[n][n];
        dFdP = new double[n][k];
    }

    public int dimension() {
        // The state, then the n by n matrix dy/dy0, then the n by k matrix dy/dp; e.g. n = 2, k =
        // 3 gives 2 * (1 + 2 + 3) = 12.
        return n * (1 + n + k);
    }

    public void derivatives(final double t, final double[] z, final double[] zDot) throws FormattedException3 {
        // Counts the call before any work is done; the call that takes the count past the maximum
        // throws.
        if (OptimizerWrapper.incrementEvaluations(wrapper) > OptimizerWrapper.maxEvaluationsOf(wrapper)) {
            throw new FormattedException3(new ErrorCodeException(OptimizerWrapper.maxEvaluationsOf(wrapper)));
        }
        // Only the first n entries of z are the state; the Jacobian blocks are read straight from
        // z below.
        System.arraycopy(z, 0, y, 0, n);
        // the derivatives first: the Jacobians may be taken by differences from them
        problem.derivatives(t, y, yDot);
        problem.evaluate(t, y, yDot, dFdY, dFdP);
        System.arraycopy(yDot, 0, zDot, 0, n);

        // d(dy/dy0)/dt, row i at n + i n
        for (int i = 0; i < n; ++i) {
            for (int j = 0; j < n; ++j) {
                double s = 0;
                for (int l = 0; l < n; ++l) {
                    // Row-major: entry (l, j) of dy/dy0 is at n + l n + j; with n = 2, entry (1,
                    // 0) is at 4.
                    s += dFdY[i][l] * z[n + l * n + j];
                }
                zDot[n + i * n + j] = s;
            }
        }

        // d(dy/dp)/dt, row i at n (n + 1) + i k
        final int start = n * (n + 1);
        for (int i = 0; i < n; ++i) {
            for (int j = 0; j < k; ++j) {
                // Starting from df/dp adds the term of d(dy/dp)/dt that doesn't depend on dy/dp.
                double s = dFdP[i][j];
                for (int l = 0; l < n; ++l) {
                    s += dFdY[i][l] * z[start + l * k + j];
                }
                zDot[start + i * k + j] = s;
            }
        }
    }
}
