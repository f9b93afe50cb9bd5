package unnamed;

/**
 * Lets a ModelFitter (an event handler that also sees the sensitivities) stand among the event
 * handlers of an integrator that integrates the packed array of an OptimizerWrapper: each call
 * unpacks the state, its Jacobian with respect to the initial state and its Jacobian with
 * respect to the parameters, and hands them to the fitter.
 */
public class FitterAdapter implements ObjectivePoint {

    private final ModelFitter fitter;

    private final double[] state;

    private final double[][] stateJacobian;

    private final double[][] parameterJacobian;

    /**
     * @param fitter the fitter to call
     * @param dimension dimension of the state
     * @param parameters number of parameters
     */
    public FitterAdapter(final ModelFitter fitter, final int dimension, final int parameters) {
        this.fitter = fitter;
        // The buffers are reused and overwritten on every call. A fitter that keeps them sees them
        // change, and calls must not overlap.
        state = new double[dimension];
        stateJacobian = new double[dimension][dimension];
        // One row per state component, one column per parameter.
        parameterJacobian = new double[dimension][parameters];
    }

    public ModelFitter getFitter() {
        return fitter;
    }

    /**
     * Fills the state and both Jacobians from the packed array y.
     */
    private void unpack(final double[] packed) {
        OptimizerWrapper.unpackState(packed, state, stateJacobian, parameterJacobian);
    }

    public int step(final double t, final double[] y, final boolean increasing) throws SolverException {
        // Unpacked first, so the fitter gets the state of this y.
        unpack(y);
        return fitter.fitWithStatus(t, state, stateJacobian, parameterJacobian, increasing);
    }

    public void reset(final double t, final double[] y) throws SolverException {
        unpack(y);
        fitter.fit(t, state, stateJacobian, parameterJacobian);
    }

    public double evaluateError(final double t, final double[] y) throws SolverException {
        unpack(y);
        return fitter.residual(t, state, stateJacobian, parameterJacobian);
    }
}
