package unnamed;

/**
 * Base of the Adams multistep integrators. It keeps the Nordsieck vector (historyMatrix: the
 * scaled derivatives h^k y^(k) / k! for k = 2...n+1) beside the first scaled derivative, sets them
 * up from the first step of the starter, and predicts and corrects them from step to step. The
 * tolerances are also held as offset/slope (absolute/relative) for the corrector.
 */
public abstract class MultistepIntegrator extends LinearDecayModel {

    /** Absolute and relative tolerances, scalar and per component. */
    public final double offset;
    public final double slope;
    public final double[] offsets;
    public final double[] slopes;

    /** First scaled derivative h y' at the start of the step. */
    protected double[] scaledDerivatives;

    /** Nordsieck vector at the start of the step. */
    protected DenseMatrix3 historyMatrix;

    /** From the multistep form (derivatives at the last n steps) to the Nordsieck vector. */
    private final double[][] initialization;

    /** Advances the Nordsieck vector by one step. */
    private final double[][] update;

    /** Weights of the change of the first scaled derivative in the correction. */
    private final double[] c1;

    public MultistepIntegrator(final String name, final int nSteps, final int order, final double minStep,
                               final double maxStep, final double absoluteTolerance, final double relativeTolerance) {
        super(name, nSteps, order, minStep, maxStep, absoluteTolerance, relativeTolerance);
        offset = absoluteTolerance;
        slope = relativeTolerance;
        // The arrays stay null here because the scalars hold the tolerances.
        offsets = null;
        slopes = null;
        // All three matrices below depend only on nSteps, so they are built once here.
        final double[][] p = buildP(nSteps);
        // The differences at the following steps lie forward in time, so this inverts |P| rather
        // than P.
        initialization = invert(absolute(p));
        final double[][] pInverse = invert(p);
        // update = P^-1 times P shifted down one row; it advances the vector by one step before
        // the correction.
        update = multiply(pInverse, shift(p));
        // c1 = P^-1 times a column of ones: the weight in each row of the change of h y'.
        c1 = rowSums(pInverse);
    }

    public MultistepIntegrator(final String name, final int nSteps, final int order, final double minStep,
                               final double maxStep, final double[] absoluteTolerance, final double[] relativeTolerance) {
        super(name, nSteps, order, minStep, maxStep, absoluteTolerance, relativeTolerance);
        // Both scalars stay 0 because the arrays hold the tolerances.
        offset = 0.0;
        slope = 0.0;
        // The arrays are cloned, so later changes to the caller's arrays don't reach the
        // tolerances.
        offsets = absoluteTolerance.clone();
        slopes = relativeTolerance.clone();
        final double[][] p = buildP(nSteps);
        initialization = invert(absolute(p));
        final double[][] pInverse = invert(p);
        update = multiply(pInverse, shift(p));
        c1 = rowSums(pInverse);
    }

    // the sum of each row of the matrix
    private static double[] rowSums(final double[][] m) {
        final double[] sums = new double[m.length];
        for (int i = 0; i < m.length; ++i) {
            for (int j = 0; j < m[i].length; ++j) {
                sums[i] += m[i][j];
            }
        }
        return sums;
    }

    /**
     * The matrix P of the Taylor formulas: row i gives the scaled derivative at i+1 steps back,
     * P[i][j] = (j + 2) (-(i + 1))^(j + 1).
     */
    private static double[][] buildP(final int n) {
        // Example: for n = 2 the rows are [-2, 3] and [-4, 12].
        final double[][] p = new double[n][n];
        for (int i = 0; i < n; ++i) {
            final double factor = -(i + 1);
            double aj = factor;
            for (int j = 0; j < n; ++j) {
                p[i][j] = aj * (j + 2);
                aj *= factor;
            }
        }
        return p;
    }

    /** The same rows going forward in time: |P|. */
    private static double[][] absolute(final double[][] p) {
        final double[][] r = new double[p.length][];
        for (int i = 0; i < p.length; ++i) {
            r[i] = new double[p[i].length];
            for (int j = 0; j < p[i].length; ++j) {
                r[i][j] = MathUtil4.abs(p[i][j]);
            }
        }
        return r;
    }

    /** The rows moved one step back, a zero row first. */
    private static double[][] shift(final double[][] p) {
        final double[][] s = new double[p.length][];
        // Needs at least one row. Row i of the result is row i-1 of P, and P's last row is
        // dropped.
        s[0] = new double[p.length];
        for (int i = 1; i < p.length; ++i) {
            s[i] = p[i - 1].clone();
        }
        return s;
    }

    private static double[][] multiply(final double[][] a, final double[][] b) {
        return new DenseMatrix3(a, false).multiply(new DenseMatrix3(b, false)).getData();
    }

    private static double[][] invert(final double[][] m) {
        return new LUDecomposition(new DenseMatrix3(m, false)).getSolver().inverse().getData();
    }

    /**
     * The Nordsieck vector from the first scaled derivative and the scaled derivatives of the
     * following steps (the rows of multistep, changed in place).
     */
    @Override
    public DenseMatrix3 evaluateStep(final double[] first, final double[][] multistep) {
        // Each row becomes its difference from first, in the caller's array; every row needs at
        // least first.length entries.
        for (final double[] row : multistep) {
            for (int j = 0; j < first.length; ++j) {
                row[j] -= first[j];
            }
        }
        return new DenseMatrix3(multiply(initialization, multistep), false);
    }

    /** Predicts the Nordsieck vector at the end of the step (first part of its update). */
    public DenseMatrix3 predictMatrix(final DenseMatrix3 highOrder) {
        // highOrder is only read; the result is a new matrix.
        return new DenseMatrix3(multiply(update, highOrder.getDataRef()), false);
    }

    /** Second part of the update: corrects the vector, in place, by the change of the first scaled derivative. */
    public void updateMatrix(final double[] start, final double[] end, final DenseMatrix3 highOrder) {
        final double[][] data = highOrder.getDataRef();
        // start and end need as many entries as highOrder has columns.
        for (int i = 0; i < data.length; ++i) {
            for (int j = 0; j < data[i].length; ++j) {
                data[i][j] += c1[i] * (start[j] - end[j]);
            }
        }
    }

    /** The factor of the next step size from the error of this one. */
    public double stepFactor(final double error) {
        return computeRate(error);
    }

    /** The step size bounded by the minimum and maximum steps. */
    public double filterStep(final double h, final boolean forward, final boolean acceptSmall)
            throws FormattedException2 {
        return clampStep(h, forward, acceptSmall);
    }

    /**
     * Runs the starter over the first steps and takes from it the start of the integration, the
     * step size, the first scaled derivative and the Nordsieck vector.
     */
    public void start(final double t0, final double[] y, final double t) throws FormattedException3, FormattedException2 {
        // The starter must run first, because the fields below are read from its state after it
        // returns.
        integrate(t0, y, t);
        stepStart = time;
        stepSize = step;
        // These are taken without copying, so they share the starter's arrays.
        scaledDerivatives = gradient;
        historyMatrix = solution;
    }
}
