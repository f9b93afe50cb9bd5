/*
 * Runs a wrapped Evaluator once per restart and returns the best result after sorting all results
 * with ValueOrderComparator. The first run starts from the caller's initial point and later runs
 * start from startSupplier. The two budgets set through setColumns and setRows are shared by all
 * runs. Each run gets only what earlier runs left, and totalCost, totalCount and evaluations add
 * up the work the wrapped evaluator reports after each run.
 */
package unnamed;

import java.util.Arrays;

/**
 * Calls the given wrapped optimizer several times, retaining the best solution found
 */
public class MultiStartOptimizer implements Evaluator {
    private final Evaluator optimizer;
    private int restarts;
    private DoubleArraySource startSupplier;
    private Edge[] results;
    private int totalCost;
    private int iterationLimit, evaluationLimit;
    private int totalCount;
    private int evaluations;

    public MultiStartOptimizer(Evaluator optimizer, int restarts, DoubleArraySource startSupplier) {
        this.optimizer = optimizer;
        totalCost = 0;
        totalCount = 0;
        evaluations = 0;
        this.restarts = restarts;
        this.startSupplier = startSupplier;
        this.results = null;
        // Both budgets start at Integer.MAX_VALUE until the caller sets them.
        setColumns(Integer.MAX_VALUE);
        setRows(Integer.MAX_VALUE);
    }

    public int getCapacity() {
        return this.evaluations;
    }

    public Edge evaluate(IndexedVectorView vector, PlanOptions options, double[] initial) throws FilterException, ConvergenceException, FilterException {
        results = new Edge[restarts];
        // Counters restart on every evaluate call, so the getters describe only the latest series
        // of runs.
        totalCost = totalCount = evaluations = 0;
        for (int i = 0; i < restarts; i++) {
            try {
                // Passes on the remaining budget. For example, a limit of 100 after runs reporting
                // 30 and 25 leaves 45 for the next run.
                optimizer.setColumns(iterationLimit - totalCost);
                optimizer.setRows(evaluationLimit - totalCount);
                results[i] = optimizer.evaluate(vector, options, i == 0 ? initial : startSupplier.getValues());
            } catch (FilterException ce) {
                // A failed run leaves a null slot, but the work it reported is still counted
                // below.
                results[i] = null;
            } catch (ConvergenceException fe) {
                results[i] = null;
            }
            totalCost += optimizer.getRows();
            totalCount += optimizer.getSize();
            evaluations += optimizer.getCapacity();
        }
        Arrays.sort(results, new ValueOrderComparator(this, options));
        if (results[0] == null)
            throw new ConvergenceException(ErrorMessages4.NO_CONVERGENCE_AFTER_RESTARTS, restarts);
        return results[0];
    }

    public Edge[] getResults() throws IllegalStateException {
        if (results == null) {
            throw ExceptionFactory.illegalState(ErrorMessages4.NO_RESULTS_YET);
        }
        // Returns a copy of the array, so callers cannot reorder the stored results; it throws
        // until evaluate has run at least once.
        return (Edge[]) results.clone();
    }

    public int getRows() {
        return totalCost;
    }

    public int getSize() {
        return totalCount;
    }

    public void setRows(int evaluationLimit) {
        this.evaluationLimit = evaluationLimit;
    }

    public void setColumns(int iterationLimit) {
        this.iterationLimit = iterationLimit;
    }

    @Override
    public int getColumns() {
        return iterationLimit;
    }

    /**
     * copy and copyFrom go straight to the wrapped evaluator, so this wrapper's budgets and
     * counters are not part of them.
     */
    @Override
    public BoundsPredicate copy() {
        return optimizer.copy();
    }

    @Override
    public int getParent() {
        return evaluationLimit;
    }

    @Override
    public void copyFrom(BoundsPredicate opt) {
        optimizer.copyFrom(opt);
    }
}
