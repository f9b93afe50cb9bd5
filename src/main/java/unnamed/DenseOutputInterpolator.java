package unnamed;

/**
 * Dense output of the eighth-order Dormand-Prince integrator: a quadratic in time through the
 * state at the end of the step whose derivative goes linearly from the first stage derivative
 * (start of the step) to the last one (end of the step, first same as last).
 */
public class DenseOutputInterpolator extends AbstractStepper {

    private static final long serialVersionUID = 1L;

    public DenseOutputInterpolator() {
    }

    public DenseOutputInterpolator(final DenseOutputInterpolator other) {
        super(other);
    }

    @Override
    public Copyable copy() {
        return new DenseOutputInterpolator(this);
    }

    @Override
    public void step(final double theta, final double oneMinusThetaH) throws FormattedException3 {
        // At theta = 1 (oneMinusThetaH = 0), next equals current and derivative equals end. At
        // theta = 0, derivative equals start.
        final double oneMinusTheta = 1.0 - theta;
        final double[] start = stages[0];
        // With a single stage, start and end coincide and the derivative is constant.
        final double[] end = stages[stages.length - 1];
        for (int i = 0; i < current.length; ++i) {
            final double change = end[i] - start[i];
            next[i] = current[i] - oneMinusThetaH * (end[i] - 0.5 * oneMinusTheta * change);
            derivative[i] = end[i] - oneMinusTheta * change;
        }
    }
}
