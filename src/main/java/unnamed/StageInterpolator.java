package unnamed;

/**
 * Base of the dense-output steppers that interpolate inside a Runge-Kutta step
 * from the stage derivatives of the step.
 */
public abstract class StageInterpolator extends AbstractStepper {

    public StageInterpolator() {
        super();
    }

    /**
     * All copying is done by the base class; this level adds no fields.
     */
    public StageInterpolator(final StageInterpolator other) {
        super(other);
    }
}
