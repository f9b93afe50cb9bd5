package unnamed;

/**
 * Handler of the events of an integration, as the integrators take it: a Solver2 (switching
 * function evaluateError, step at an event, reset of the state), whose methods the event finder
 * calls evaluate, classify and record.
 */
public interface ObjectivePoint extends Solver2 {

    /** Same as {@link #evaluateError(double, double[])}: the switching function. */
    default double evaluate(double t, double[] y) {
        // Overriding evaluateError changes evaluate and value as well, since both lead here.
        return evaluateError(t, y);
    }

    /** Same as {@link #step(double, double[], boolean)}: what to do at an event (MODE_B stops). */
    default int classify(double t, double[] y, boolean increasing) {
        return step(t, y, increasing);
    }

    /** Same as {@link #reset(double, double[])}: sets the state after an event. */
    default void record(double t, double[] y) {
        reset(t, y);
    }

    /** Same as {@link #evaluate(double, double[])}. */
    default double value(double t, double[] y) throws EvaluationException {
        // This goes through evaluate, not evaluateError, so an override of evaluate also changes
        // value.
        return evaluate(t, y);
    }
}
