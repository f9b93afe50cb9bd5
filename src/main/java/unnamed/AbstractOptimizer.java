package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Base of the integrators of ordinary differential equations: the equations, the count of their
 * evaluations, the step handlers, the event finders, the state of the current step, and the
 * acceptance of a step (events, handlers, end). The integrators name these in different ways, so
 * several of them answer under more than one name.
 */
public abstract class AbstractOptimizer implements Integrator {

    private final String name;

    /** Step handlers; listeners and eventStates are the same list. */
    protected final List<StepHandler> stepHandlers;
    protected final List<StepHandler> listeners;
    protected final List<StepHandler> eventStates;

    /** Event finders, one a registered event handler. */
    private final List<SignChangeSolver> events;

    private OdeSystem equations;

    private int evaluations;

    private int maxEvaluations;

    /** Start and size of the current step. */
    protected double stepStart;
    protected double stepSize;

    /** Start and size of the first steps, as the starter of the multistep integrators hands them on. */
    protected double time;
    protected double step;

    /** Whether the step accepted last ends the integration. */
    protected boolean lastStep;
    protected boolean finished;

    /** Whether an event reset the state in the step accepted last. */
    protected boolean resetOccurred;

    private boolean stateInitialized;

    public AbstractOptimizer(final String name) {
        this.name = name;
        stepHandlers = new ArrayList<StepHandler>();
        // The other names are not copies: adding or clearing through any of the three names
        // changes all of them.
        listeners = stepHandlers;
        eventStates = stepHandlers;
        events = new ArrayList<SignChangeSolver>();
        // There is no limit on evaluations until select sets one.
        maxEvaluations = Integer.MAX_VALUE;
        // These stay NaN until the integration sets them, so reading them before the first step
        // gives NaN.
        stepStart = Double.NaN;
        stepSize = Double.NaN;
        time = Double.NaN;
        step = Double.NaN;
    }

    public String getName() {
        return name;
    }

    /** Removes the step handlers. */
    public void clearAll() {
        stepHandlers.clear();
    }

    public void addItem(final StepHandler handler) {
        stepHandlers.add(handler);
    }

    public Collection<StepHandler> getItems() {
        return Collections.unmodifiableCollection(stepHandlers);
    }

    /**
     * Adds an event handler.
     * @param handler the handler
     * @param maxCheckInterval largest time between two checks of its sign
     * @param convergence accuracy of the event time
     * @param maxIterationCount largest number of iterations of the root search
     */
    public void add(final ObjectivePoint handler, final double maxCheckInterval, final double convergence,
                    final int maxIterationCount) {
        events.add(new SignChangeSolver(handler, maxCheckInterval, convergence, maxIterationCount));
    }

    public Collection<ObjectivePoint> getListeners() {
        // A fresh snapshot on each call, so later adds and refreshes do not show in it.
        final List<ObjectivePoint> list = new ArrayList<ObjectivePoint>();
        for (final SignChangeSolver state : events) {
            list.add(state.getFunction());
        }
        return Collections.unmodifiableCollection(list);
    }

    /** Removes the event handlers. */
    public void refresh() {
        events.clear();
    }

    /** Sets the largest number of evaluations of the equations (negative: no limit). */
    public void select(final int maxEvaluations) {
        // Zero allows no evaluation at all: the first computeDerivatives call already throws,
        // because the counter becomes 1, which is above 0.
        this.maxEvaluations = (maxEvaluations < 0) ? Integer.MAX_VALUE : maxEvaluations;
    }

    public int getCount() {
        return maxEvaluations;
    }

    /** Number of evaluations of the equations in the last integration. */
    public int getIndex() {
        return evaluations;
    }

    /** Start of the current step. */
    public double getScore() {
        return stepStart;
    }

    /** Signed size of the current step. */
    public double getRatio() {
        return stepSize;
    }

    /**
     * Checks the arguments of an integration.
     * @throws FormattedException2 if the arrays do not match the equations or the interval is too short
     */
    public void checkArguments(final OdeSystem equations, final double t0, final double[] y0, final double t,
                               final double[] y) throws FormattedException2 {
        // Both y0 and y must have exactly the dimension of the equations.
        if (equations.dimension() != y0.length) {
            throw new FormattedException2(ErrorMessages4.DIMENSION_MISMATCH, equations.dimension(), y0.length);
        }
        if (equations.dimension() != y.length) {
            throw new FormattedException2(ErrorMessages4.DIMENSION_MISMATCH, equations.dimension(), y.length);
        }
        // The tolerance is relative. For example, t0 = 1000 and t = 1000 + 1e-10 are rejected,
        // because 1e-10 <= 1e-9. With t0 = t = 0 the check is 0 <= 0, so it is rejected too.
        if (MathUtil4.abs(t - t0) <= 1.0e-12 * MathUtil4.max(MathUtil4.abs(t0), MathUtil4.abs(t))) {
            throw new FormattedException2(ErrorMessages4.INVALID_INTERVAL, MathUtil4.abs(t - t0));
        }
    }

    public void checkInputs(final OdeSystem equations, final double t0, final double[] y0, final double t,
                            final double[] y) throws FormattedException2 {
        checkArguments(equations, t0, y0, t, y);
    }

    public void verifyInputs(final OdeSystem equations, final double t0, final double[] y0, final double t,
                             final double[] y) throws FormattedException2 {
        checkArguments(equations, t0, y0, t, y);
    }

    public void setEquations(final OdeSystem equations) {
        this.equations = equations;
    }

    public void prepareSystem(final OdeSystem equations) {
        setEquations(equations);
    }

    public void resetEvaluations() {
        evaluations = 0;
    }

    public void resetInternalState() {
        resetEvaluations();
    }

    /** Evaluates the equations, counting the evaluations against the limit. */
    public void computeDerivatives(final double t, final double[] y, final double[] yDot) throws FormattedException3 {
        // The count goes up before the check. With a limit of 5, the sixth call throws and leaves
        // the count at 6. With the limit at Integer.MAX_VALUE, the test can never be true.
        if (++evaluations > maxEvaluations) {
            throw new FormattedException3(new ErrorCodeException(maxEvaluations));
        }
        // setEquations must be called before the first evaluation.
        equations.derivatives(t, y, yDot);
    }

    public void evaluate(final double t, final double[] y, final double[] yDot) throws FormattedException3 {
        computeDerivatives(t, y, yDot);
    }

    /** Whether the event finders must be set up again at the next accepted step. */
    public void setStateInitialized(final boolean initialized) {
        stateInitialized = initialized;
    }

    public void setInitialized(final boolean initialized) {
        setStateInitialized(initialized);
    }

    /** Whether someone looks inside the steps (step handlers or events). */
    public boolean needsDenseOutput() {
        // Dense output is needed only when there is a step handler or an event finder.
        return !stepHandlers.isEmpty() || !events.isEmpty();
    }

    public boolean isStepperReusable() {
        return needsDenseOutput();
    }

    /**
     * Accepts a step: finds the first event in it and handles it (stop, reset or go on), passes the
     * step to the step handlers and tells whether it is the last one.
     * @param interpolator the step, its end time stored
     * @param y the state, set to the state at the event where one stops or resets the integration
     * @param yDot the derivatives, computed again after a reset
     * @param tEnd the end of the integration
     * @return the time where the next step starts
     */
    public double acceptStep(final BaseSpline interpolator, final double[] y, final double[] yDot, final double tEnd)
            throws FormattedException3 {
        final double currentT = interpolator.getEnd();
        // The flags are cleared on every call, so they only ever describe the step accepted last.
        resetOccurred = false;
        lastStep = false;
        finished = false;

        // The event finders are set up from the first step accepted after
        // setStateInitialized(false).
        if (!stateInitialized) {
            for (final SignChangeSolver state : events) {
                state.iterate(interpolator);
            }
            stateInitialized = true;
        }

        // the first event of the step, if any
        SignChangeSolver first = null;
        for (final SignChangeSolver state : events) {
            if (state.solve(interpolator)) {
                // The root is taken in the direction of integration: the smallest root forward,
                // the largest one backward.
                if (first == null
                        || (interpolator.isAscending() ? state.getBracketRoot() < first.getBracketRoot()
                                                       : state.getBracketRoot() > first.getBracketRoot())) {
                    first = state;
                }
            }
        }
        if (first != null) {
            final double eventT = first.getBracketRoot();
            interpolator.setInterpolatedTime(eventT);
            // A copy, so eventY keeps the state at eventT whatever later happens to the
            // interpolator's array.
            final double[] eventY = interpolator.getInterpolatedState().clone();
            first.bracket(eventT, eventY);
            final boolean stop = first.isConverged();
            // An event that neither stops nor resets falls through, and the step is then accepted
            // whole below.
            if (stop || first.commit(eventT, eventY)) {
                for (final StepHandler handler : stepHandlers) {
                    // The handlers see the interpolator set to eventT, and stop tells them whether
                    // this is the last step.
                    handler.handleStep(interpolator, stop);
                }
                // The caller's y is overwritten only when an event stops the integration or resets
                // it.
                System.arraycopy(eventY, 0, y, 0, y.length);
                if (stop) {
                    lastStep = finished = true;
                } else {
                    // After a reset, the derivatives must match the new state. This evaluation
                    // counts against the limit and may throw.
                    computeDerivatives(eventT, y, yDot);
                    resetOccurred = true;
                }
                // The next step starts at the event, not at the end of this step.
                return eventT;
            }
        }

        // The interpolator may still be at an event time from above, so it is moved back to the
        // end of the step.
        interpolator.setInterpolatedTime(currentT);
        final double[] currentY = interpolator.getInterpolatedState();
        boolean last = false;
        for (final SignChangeSolver state : events) {
            // Every finder is moved on to the end of the step, so its next sign check starts from
            // there.
            state.bracket(currentT, currentY);
            last = last || state.isConverged();
        }
        // The end counts as reached when it is within one ulp. For example, with tEnd = 1.0, a
        // currentT of 1.0 - 1e-16 is the last step, since ulp(1.0) is about 2.2e-16.
        last = last || MathUtil4.abs(currentT - tEnd) <= MathUtil4.ulp(MathUtil4.max(MathUtil4.abs(currentT),
                MathUtil4.abs(tEnd)));
        for (final StepHandler handler : stepHandlers) {
            handler.handleStep(interpolator, last);
        }
        lastStep = finished = last;
        return currentT;
    }
}
