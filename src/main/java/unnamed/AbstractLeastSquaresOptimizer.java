/*
 * Holds the shared state and bookkeeping for weighted least-squares fitting. optimize copies the
 * inputs, resets the counters and sizes the work arrays, then hands control to the subclass's
 * doOptimize. computeResiduals and computeJacobian evaluate the model at the point held in
 * startPoint and fill residuals, cost and the weighted Jacobian. computeCovariances, computeSigma,
 * getChiSquare and computeRms derive error estimates from those same fields, so they mean
 * something only after an evaluation.
 */
package unnamed;

/**
 * Base class for implementing least squares optimizers.
 * It handles the boilerplate methods associated to thresholds settings,
 * jacobian and error estimation.
 */
public abstract class AbstractLeastSquaresOptimizer implements Fitter {
    
    private MatrixTransform jacobianFunction;
    
    /**
     * After computeJacobian this holds the array returned by the Jacobian function, with every
     * entry negated in place.
     */
    public double[][] jacobian;
    
    private ModelProvider modelFunction;
    
    private int iterations;
    
    public double[] target;
    
    private int jacobianEvaluations;
    
    /**
     * Each Jacobian row is multiplied by the square root of that observation's weight, so its
     * transpose times itself equals J^T W J.
     */
    public double[][] weightedJacobian;
    
    public int observationCount;
    
    private int evaluations;
    
    public int parameterCount;
    
    private int maxEvaluations;
    
    public double[] startPoint;
    
    public double cost;
    
    private int maxIterations;
    
    public double[] weightedResiduals;
    
    public PairPredicate convergenceChecker;
    
    public double[] weights;
    
    public static final int DEFAULT_EVALUATIONS_LIMIT = 100;
    
    public double[] residuals;
    
    public double[] modelValues;
    
    public void setMaxEvaluations(int maxEvaluations) {
        this.maxEvaluations = maxEvaluations;
    }
    
    public int getIterations() {
        return iterations;
    }
    
    public int getMaxEvaluations() {
        return maxEvaluations;
    }
    
    /**
     * Throws when target and weights differ in length; the start point's length alone sets the
     * parameter count. The inputs are cloned, so later changes by the caller do not reach the fit.
     */
    public DoubleArrayPair optimize(ModelProvider model, double[] target, double[] weights, double[] startPoint) throws FilterException, ConvergenceException, IllegalArgumentException {
        if (target.length != weights.length) {
            throw new ConvergenceException(MessageKeys.DIMENSIONS_MISMATCH, new Object[] {
                    target.length, weights.length
            });
        }
        evaluations = 0;
        this.iterations = 0;
        jacobianEvaluations = 0;
        modelFunction = model;
        jacobianFunction = model.jacobian();
        this.target = target.clone();
        this.weights = weights.clone();
        this.startPoint = startPoint.clone();
        residuals = new double[target.length];
        observationCount = target.length;
        parameterCount = this.startPoint.length;
        jacobian = new double[observationCount][];
        for (int i = 0; i < observationCount; i++) {
            jacobian[i] = new double[parameterCount];
        }
        weightedJacobian = new double[observationCount][];
        for (int i = 0; i < observationCount; i++) {
            weightedJacobian[i] = new double[parameterCount];
        }
        weightedResiduals = new double[observationCount];
        cost = Double.POSITIVE_INFINITY;
        return doOptimize();
    }
    
    /**
     * Counts one evaluation and throws once the count passes maxEvaluations; with the default of
     * 100, the 101st call throws.
     */
    public void incrementEvaluationsCount() throws ConvergenceException {
        if (++evaluations > maxEvaluations) {
            throw new ConvergenceException(new MaxIterationsException(maxEvaluations));
        }
    }
    
    public void setMaxIterations(int maxIterations) {
        this.maxIterations = maxIterations;
    }
    
    public void setConvergenceChecker(PairPredicate convergenceChecker) {
        this.convergenceChecker = convergenceChecker;
    }
    
    /**
     * Gives sqrt(cov[i][i]) scaled by sqrt(chiSquare / (m - n)) and needs more observations than
     * parameters. For m = 10, n = 2, chi-square 32 and cov[i][i] = 0.25, the scale is 2 and sigma
     * is 1.0.
     */
    public double[] computeSigma() throws FilterException, ConvergenceException {
        if (observationCount <= parameterCount) {
            throw new ConvergenceException(MessageKeys.INSUFFICIENT_OBSERVATIONS, new Object[] {
                    observationCount, parameterCount
            });
        }
        double[] sigma = new double[parameterCount];
        double scaling = MathFunctions.sqrt(getChiSquare() / (observationCount - parameterCount));
        double[][] cov = computeCovariances();
        for (int i = 0; i < sigma.length; i++) {
            sigma[i] = MathFunctions.sqrt(cov[i][i]) * scaling;
        }
        return sigma;
    }
    
    /**
     * Re-evaluates the Jacobian, builds the symmetric J^T W J by computing the upper triangle and
     * mirroring it, and inverts it by LU decomposition; a singular product becomes a
     * ConvergenceException.
     */
    public double[][] computeCovariances() throws FilterException, ConvergenceException {
        computeJacobian();
        double[][] JTJ = new double[parameterCount][parameterCount];
        for (int i = 0; i < parameterCount; i++) {
            for (int j = i; j < parameterCount; j++) {
                double sum = 0;
                for (int k = 0; k < observationCount; k++) {
                    sum += weightedJacobian[k][i] * weightedJacobian[k][j];
                }
                JTJ[i][j] = sum;
                JTJ[j][i] = sum;
            }
        }
        try {
            Matrix5 inverse = new LUDecomposition(MatrixFactory.createMatrix(JTJ)).getTransform().inverse();
            return inverse.getData();
        } catch (SingularMatrixException e) {
            throw new ConvergenceException(MessageKeys.SINGULAR_PROBLEM);
        }
    }
    
    public int getJacobianEvaluations() {
        return jacobianEvaluations;
    }
    
    public void computeJacobian() throws FilterException {
        ++jacobianEvaluations;
        // Only the row count is checked against observationCount; the loop below reads
        // parameterCount entries from each row.
        jacobian = jacobianFunction.evaluate(startPoint);
        if (jacobian.length != observationCount) {
            throw new FilterException(startPoint, MessageKeys.DIMENSIONS_MISMATCH, new Object[] {
                    jacobian.length, observationCount
            });
        }
        for (int i = 0; i < observationCount; i++) {
            double[] jacobianI = jacobian[i];
            double factor = MathFunctions.sqrt(weights[i]);
            for (int j = 0; j < parameterCount; j++) {
                // The sign is flipped so each row is the derivative of the residual (target minus
                // model) rather than of the model.
                jacobianI[j] = -jacobianI[j];
                weightedJacobian[i][j] = jacobianI[j] * factor;
            }
        }
    }
    
    public PairPredicate getConvergenceChecker() {
        return convergenceChecker;
    }
    
    public abstract DoubleArrayPair doOptimize() throws FilterException, ConvergenceException, IllegalArgumentException;
    
    public double getChiSquare() {
        return cost * cost;
    }
    
    /**
     * Counts an iteration and fills residuals, their sqrt-weighted form and cost. For example,
     * weights {1, 4} and residuals {3, 1} give weighted residuals {3, 2} and cost sqrt(9 + 4).
     */
    public void computeResiduals() throws FilterException {
        // Under the default limit of Integer.MAX_VALUE this check cannot trip, since an int never
        // exceeds that value.
        if (++iterations > maxIterations) {
            throw new FilterException(new ErrorCodeException(maxIterations), startPoint);
        }
        modelValues = modelFunction.transform(startPoint);
        if (modelValues.length != observationCount) {
            throw new FilterException(startPoint, MessageKeys.DIMENSIONS_MISMATCH, new Object[] {
                    modelValues.length, observationCount
            });
        }
        cost = 0;
        int index = 0;
        for (int i = 0; i < observationCount; i++) {
            double residual = target[i] - modelValues[i];
            this.residuals[i] = residual;
            weightedResiduals[i] = residual * MathFunctions.sqrt(weights[i]);
            cost += weights[i] * residual * residual;
            index += parameterCount;
        }
        cost = MathFunctions.sqrt(cost);
    }
    
    public int getEvaluations() {
        return evaluations;
    }
    
    /**
     * Chi-square 32 over 8 observations gives sqrt(4) = 2.
     */
    public double computeRms() {
        return MathFunctions.sqrt(getChiSquare() / observationCount);
    }
    
    /**
     * The defaults are the default convergence checker, 100 evaluations and an iteration limit of
     * Integer.MAX_VALUE.
     */
    public AbstractLeastSquaresOptimizer() {
        setConvergenceChecker(new DefaultConvergenceChecker());
        setMaxEvaluations(DEFAULT_EVALUATIONS_LIMIT);
        setMaxIterations(Integer.MAX_VALUE);
    }
    
    public int getMaxIterations() {
        return maxIterations;
    }
}
