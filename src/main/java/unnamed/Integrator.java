package unnamed;

/**
 * Common base for integrators of differential equations.
 */
public interface Integrator extends Timeline {

    /**
     * Integrates the given differential equations.
     *
     * @param equations differential equations to integrate
     */
    public double integrate(final OdeSystem equations, final double dt,

    final double[] initial, final double end, double[] coeffs)
            throws FormattedException3, FormattedException2;

    /** Same as getItems(). */
    default java.util.Collection<StepHandler> getStepHandlers() {
        return getItems();
    }

    /** Same as addItem(StepHandler). */
    default void addStepHandler(StepHandler handler) {
        addItem(handler);
    }

    /** The event handlers. */
    default java.util.Collection<Solver2> getSolvers() {
        return new java.util.ArrayList<Solver2>(getListeners());
    }

    /** Same as add(ObjectivePoint, double, double, int). */
    default void addSolver(ObjectivePoint handler, double maxCheckInterval, double convergence, int maxIterationCount) {
        add(handler, maxCheckInterval, convergence, maxIterationCount);
    }

    /** Removes the event handlers (same as refresh()). */
    default void stop() {
        refresh();
    }

    /** Removes the step handlers (same as clearAll()). */
    default void reset() {
        clearAll();
    }

    /** Start of the current step (same as getScore()). */
    default double getCurrentValue() {
        return getScore();
    }

    /** Signed size of the current step (same as getRatio()). */
    default double getObjectiveValue() {
        return getRatio();
    }
}
