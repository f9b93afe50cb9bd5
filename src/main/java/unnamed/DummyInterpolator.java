package unnamed;

/**
 * Interpolator for integrators whose steps nobody looks inside: it holds the state and the
 * derivatives at the end of the step and goes back from there along that derivative.
 */
public class DummyInterpolator extends BaseSpline {

    /** Derivatives at the end of the step. */
    private double[] endDerivative;

    public DummyInterpolator(final double[] y, final double[] yDot, final boolean forward) {
        super(y, forward);
        // The array is kept, not copied, so later changes by the caller show here.
        endDerivative = yDot;
    }

    public DummyInterpolator(final DummyInterpolator other) {
        super(other);
        // Cloned, so the copy and the original never share derivatives.
        endDerivative = (other.endDerivative == null) ? null : other.endDerivative.clone();
    }

    @Override
    public Copyable copy() {
        return new DummyInterpolator(this);
    }

    @Override
    public void evaluate(final double theta, final double oneMinusThetaH) {
        for (int i = 0; i < values.length; ++i) {
            // A straight line back from the end: when oneMinusThetaH is 0, values equal
            // lowerBound.
            values[i] = lowerBound[i] - oneMinusThetaH * endDerivative[i];
        }
        // The slope is the end derivative at every theta.
        System.arraycopy(endDerivative, 0, slopes, 0, slopes.length);
    }
}
