package unnamed;

/**
 * Handler of the events of an integration: a function of the time and the state whose sign
 * changes at the events, and what to do there.
 */
public interface ObjectivePoint {

    /** Stop the integration at the event. */
    int STOP = 0;

    /** The handler changed the state: the integrator starts again from it. */
    int RESET_STATE = 1;

    /** The derivatives change: the integrator evaluates them again. */
    int RESET_DERIVATIVES = 2;

    /** Go on. */
    int CONTINUE = 3;

    /** The switching function. */
    double evaluate(double t, double[] y);

    /**
     * Called at an event.
     * @param increasing whether the function goes up there
     * @return one of STOP, RESET_STATE, RESET_DERIVATIVES, CONTINUE
     */
    int classify(double t, double[] y, boolean increasing);

    /** Sets the state (in place) to go on from after an event that asked for RESET_STATE. */
    void record(double t, double[] y);

    /** Same as {@link #evaluate(double, double[])}. */
    default double value(double t, double[] y) throws EvaluationException {
        return evaluate(t, y);
    }
}
