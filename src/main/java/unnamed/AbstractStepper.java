package unnamed;

import java.io.IOException;
import java.io.ObjectInput;

/**
 * Base of the dense-output steppers of the Runge-Kutta integrators. The subclasses compute the
 * interpolated state in step(theta, oneMinusThetaH); they name the arrays of the step in their
 * own ways, so each array is also held under those names:
 * the state at the end of the step (current, input, startState, currentState),
 * the interpolated state (next, output, state, nextState, interpolatedState),
 * the interpolated derivatives (derivative, error, nextDerivative, interpolatedDerivatives),
 * the stage derivatives (stages, stageDerivatives, table) and the step length (scale).
 */
public abstract class AbstractStepper extends RungeKuttaInterpolator {

    protected double[] current;
    protected double[] input;
    protected double[] startState;
    protected double[] currentState;

    protected double[] next;
    protected double[] output;
    protected double[] state;
    protected double[] nextState;
    protected double[] interpolatedState;

    protected double[] derivative;
    protected double[] error;
    protected double[] nextDerivative;
    protected double[] interpolatedDerivatives;

    protected double[][] stages;
    protected double[][] stageDerivatives;
    protected double[][] table;

    protected double scale;

    public AbstractStepper() {
        super();
        alias();
    }

    public AbstractStepper(final AbstractStepper other) {
        super(other);
        alias();
    }

    /** Points the subclass names at the arrays of the step. */
    private void alias() {
        // These are shared arrays, not copies, so a write through any of the names reaches the
        // base's array. The names must be pointed again whenever the base may hold other arrays.
        current = input = startState = currentState = lowerBound;
        next = output = state = nextState = interpolatedState = values;
        derivative = error = nextDerivative = interpolatedDerivatives = slopes;
        stages = stageDerivatives = table = yDotK;
        // scale copies a number and is not an alias, so it is refreshed by hand whenever the step
        // size changes.
        scale = step;
    }

    @Override
    public void initialize(final AbstractOptimizer integrator, final double[] y, final double[][] yDotK,
                           final boolean forward) {
        super.initialize(integrator, y, yDotK, forward);
        // Points the names again at the arrays that initialize left in the base.
        alias();
    }

    @Override
    public void setStepSize(final double t) {
        super.setStepSize(t);
        scale = step;
    }

    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);
        alias();
    }

    @Override
    public void evaluate(final double theta, final double oneMinusThetaH) throws FormattedException3 {
        // The names are refreshed before each call, so step always works on the base's current
        // arrays.
        alias();
        step(theta, oneMinusThetaH);
    }

    /**
     * Computes the interpolated state and derivatives.
     * @param theta fraction of the step at the time set
     * @param oneMinusThetaH time left from the time set to the end of the step
     */
    public abstract void step(double theta, double oneMinusThetaH) throws FormattedException3;
}
