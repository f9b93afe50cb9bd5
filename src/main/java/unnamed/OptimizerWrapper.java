package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Wraps an {@link Integrator} so that a state, its sensitivity Jacobian and its extra-parameter gradients are
 * integrated together as one packed array.
 */
@Deprecated
public class OptimizerWrapper {

    private final CountableSolver problem;
    private final Integrator optimizer;
    private int maxEvaluations;
    private int evaluations;

    /**
     * Creates an instance.
     * 
     * @param optimizer
     *            the {@code Integrator} to be wrapped
     * @param f
     *            the {@code ScalarSetter} to be adapted and wrapped
     * @param y0
     *            the set of initial states corresponding to the parameters to be estimated
     * @param absTol
     *            the array of tolerances used for absolute truncation error
     * @param relTol
     *            the array of tolerances used for relative truncation error
     */
    public OptimizerWrapper(final Integrator optimizer, final ScalarSetter f,
            final double[] y0, final double[] absTol, final double[] relTol) {
        checkDimension(f.getDimension(), absTol);
        checkDimension(f.getParameterCount(), y0);
        checkDimension(f.getParameterCount(), relTol);

        this.optimizer = optimizer;
        this.problem = new NumericJacobian(this, f, y0, absTol, relTol);
        this.setMaxEvaluations(-1);
    }

    /**
     * Returns the {@link Stage}s that are associated with this instance.
     * 
     * @return the {@link Stage}s that are associated with this instance
     */
    public Collection<Stage> getDelegates() {
        final Collection<Stage> result = new ArrayList<>();
        final Collection<StepHandler> iterators = this.optimizer.getStepHandlers();
        for (final StepHandler iter : iterators) {
            if (iter instanceof ForwardingOperator) {
                final Stage delegate = ((ForwardingOperator) iter).getDelegate();
                result.add(delegate);
            }
        }
        return result;
    }

    /**
     * Pre-increments the evaluation count of the given wrapper.
     * 
     * @param wrapper
     *            the wrapper to update
     * @return the new evaluation count
     */
    public static int incrementEvaluations(final OptimizerWrapper wrapper) {
        return ++wrapper.evaluations;
    }

    /**
     * Add a {@link Stage} to be evaluated by the optimizer.
     * 
     * @param stage
     *            the {@link Stage} to add
     */
    public void addStage(final Stage stage) {
        final int start = this.problem.getDimension();
        final int size = this.problem.getCount();
        this.optimizer.addStepHandler(new ForwardingOperator(stage, start, size));
    }

    /**
     * Returns the Fitters that are associated with this instance.
     * 
     * @return the Fitters that are associated with this instance
     */
    public Collection<ModelFitter> getFitters() {
        final Collection<ModelFitter> result = new ArrayList<>();
        final Collection<Solver2> solvers = this.optimizer.getSolvers();
        for (final Solver2 solver : solvers) {
            if (solver instanceof FitterAdapter) {
                final ModelFitter delegate = ((FitterAdapter) solver).getFitter();
                result.add(delegate);
            }
        }
        return result;
    }

    /**
     * Returns the maximum number of evaluations of the given wrapper.
     * 
     * @param wrapper
     *            the wrapper to read
     * @return the maximum number of evaluations
     */
    public static int maxEvaluationsOf(final OptimizerWrapper wrapper) {
        return wrapper.maxEvaluations;
    }

    /**
     * Add a {@link ModelFitter} to be evaluated by the optimizer.
     * 
     * @param fitter
     *            the {@link ModelFitter} to add
     */
    public void addFitter(final ModelFitter fitter, final double min, final double max,
            final int dsSize) {
        final int start = this.problem.getDimension();
        final int size = this.problem.getCount();
        this.optimizer.addSolver(new FitterAdapter(fitter, start, size),
                min, max, dsSize);
    }

    /**
     * Stop the optimizer.
     */
    public void stop() {
        this.optimizer.stop();
    }

    /**
     * Start the optimizer evaluation.
     * 
     * @param min
     *            the lower bound for the independent variable
     * @param state
     *            the array holding the parameter values at the {@code min} independent variable value
     * @param extraParameters
     *            the matrix holding the extra-parameters gradient at the {@code min} independent variable value
     * @param max
     *            the upper bound for the independent variable
     * @param end
     *            the array to hold the parameter values at the {@code max} independent variable value
     * @param stateSensitivities
     *            the matrix to hold the sensitivity Jacobian at the {@code max} independent variable value
     * @param extraSensitivities
     *            the matrix to hold the extra-parameters gradient at the {@code max} independent variable value
     * @return the value returned by the integrator
     * @throws FormattedException3
     *             if the integrator reports an error
     * @throws FormattedException2
     *             if the integrator reports an error
     */
    public double solve(
            final double min, final double[] state, final double[][] extraParameters,
            final double max, final double[] end, final double[][] stateSensitivities,
            final double[][] extraSensitivities)
                    throws FormattedException3, FormattedException2 {
        final int dim = this.problem.getDimension();
        final int extraDim = this.problem.getCount();

        // argument checks
        this.checkDimension(dim, state);
        this.checkDimension(dim, end);
        this.checkDimension(dim, stateSensitivities);
        this.checkDimension(dim, stateSensitivities[0]);
        if (extraDim != 0) {
            this.checkDimension(dim, extraParameters);
            this.checkDimension(extraDim, extraParameters[0]);
            this.checkDimension(dim, extraSensitivities);
            this.checkDimension(extraDim, extraSensitivities[0]);
        }
        // packed layout: state, identity state Jacobian, extra-parameters gradient
        final double[] optimizerInit = new double[dim * (1 + dim + extraDim)];
        System.arraycopy(state, 0, optimizerInit, 0, dim);
        for (int ti = 0; ti < dim; ++ti) {
            optimizerInit[ti * (1 + dim) + dim] = 1.0d;
            System.arraycopy(extraParameters[ti], 0, optimizerInit, dim * (1 + dim) + ti * extraDim, extraDim);
        }
        this.evaluations = 0;
        final double pivotTime = this.optimizer.integrate(new WrapperEquations(this), min, optimizerInit, max,
                optimizerInit);
        this.unpack(optimizerInit, end, stateSensitivities, extraSensitivities);
        return pivotTime;
    }

    /**
     * Unpacks a packed array into state, stateSensitivities, and extraSensitivities.
     * 
     * @param optimizerInit
     *            the packed array
     * @param state
     *            the double array to be updated
     * @param stateSensitivities
     *            the double matrix to be updated
     * @param extraSensitivities
     *            the double matrix to be updated
     */
    public static void unpackState(final double[] optimizerInit, final double[] state,
            final double[][] stateSensitivities, final double[][] extraSensitivities) {
        unpack(optimizerInit, state, stateSensitivities, extraSensitivities);
    }

    /**
     * Stores optimizerInit into state, stateSensitivities, and extraSensitivities.
     * 
     * @param optimizerInit
     *            the packed array
     * @param state
     *            the double array to store the calculated state at final time
     * @param stateSensitivities
     *            the double matrix to store the state sensitivity at final time
     * @param extraSensitivities
     *            the double matrix to store the extra-parameters gradient at final time
     */
    private static void unpack(final double[] optimizerInit, final double[] state, final double[][] stateSensitivities,
            final double[][] extraSensitivities) {
        final int dim = state.length;
        final int start = extraSensitivities[0].length;

        System.arraycopy(optimizerInit, 0, state, 0, dim);
        for (int ti = 0; ti < dim; ++ti) {
            System.arraycopy(optimizerInit, dim * (1 + ti), stateSensitivities[ti], 0, dim);
        }
        for (int ti = 0; ti < dim; ++ti) {
            System.arraycopy(optimizerInit, dim * (1 + dim) + ti * start, extraSensitivities[ti], 0, start);
        }
    }

    /**
     * Returns the maximum number of evaluations.
     * 
     * @return the maximum number of evaluations
     */
    public int getMaxEvaluations() {
        return this.maxEvaluations;
    }

    /**
     * Set the maximum number of evaluations.
     * 
     * @param num
     *            the desired number of evaluations; a negative value means no limit
     */
    public void setMaxEvaluations(final int num) {
        this.maxEvaluations = num < 0 ? Integer.MAX_VALUE : num;
    }

    /**
     * Returns the number of evaluations.
     * 
     * @return the number of evaluations
     */
    public int getEvaluations() {
        return this.evaluations;
    }

    /**
     * Returns the number of evaluations of the given wrapper.
     * 
     * @param wrapper
     *            the wrapper to read
     * @return the number of evaluations
     */
    public static int evaluationsOf(final OptimizerWrapper wrapper) {
        return wrapper.evaluations;
    }

    /**
     * Returns the integrator's current value.
     * 
     * @return the integrator's current value
     */
    public double getCurrentValue() {
        return this.optimizer.getCurrentValue();
    }

    /**
     * Returns the integrator's objective value.
     * 
     * @return the integrator's objective value
     */
    public double getObjectiveValue() {
        return this.optimizer.getObjectiveValue();
    }

    /**
     * Reset the optimizer.
     */
    public void reset() {
        this.optimizer.reset();
    }

    /**
     * Checks the value of an argument.
     * 
     * @param exp
     *            expected value
     * @param arg
     *            argument to check
     * @exception IllegalArgumentException
     *                if {@code exp} is not equal to {@code arg.length}
     */
    private void checkDimension(final int exp, final Object arg) throws IllegalArgumentException {
        final int i = arg == null ? 0 : Array.getLength(arg);
        if (i != exp) {
            throw LocalizedException2.createIllegalArgumentException(ErrorMessages4.DIMENSIONS_MISMATCH, i, exp);
        }
    }

    /**
     * Builds an instance.
     * 
     * @param optimizer
     *            the {@code Integrator} to be wrapped
     * @param f
     *            the {@link CountableSolver} to be wrapped
     */
    public OptimizerWrapper(final Integrator optimizer, final CountableSolver f) {
        this.optimizer = optimizer;
        this.problem = f;
        this.setMaxEvaluations(-1);
    }

    /**
     * Adds to the evaluation count of the given wrapper.
     * 
     * @param wrapper
     *            the wrapper to update
     * @param count
     *            the number of evaluations to add
     * @return the new evaluation count
     */
    public static int addEvaluations(final OptimizerWrapper wrapper, final int count) {
        return wrapper.evaluations += count;
    }

    /**
     * Returns the wrapped problem of the given wrapper.
     * 
     * @param wrapper
     *            the wrapper to read
     * @return the wrapped problem
     */
    public static CountableSolver problemOf(final OptimizerWrapper wrapper) {
        return wrapper.problem;
    }

}
