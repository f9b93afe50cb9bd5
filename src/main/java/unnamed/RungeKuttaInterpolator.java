package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the interpolators of the Runge-Kutta integrators: besides the state at the end of the
 * step it keeps the derivatives of every stage of the step.
 */
public abstract class RungeKuttaInterpolator extends BaseSpline {

    /** Derivatives of the stages, one row a stage. */
    protected double[][] yDotK;

    /** The integrator, for the interpolators that need more evaluations. */
    protected AbstractOptimizer integrator;

    public RungeKuttaInterpolator() {
        super();
        yDotK = null;
        integrator = null;
    }

    /** Copy constructor: the stage derivatives are copied, the integrator is not kept. */
    public RungeKuttaInterpolator(final RungeKuttaInterpolator other) {
        super(other);
        // Each stage row is cloned, so later changes to the other's arrays don't reach this copy.
        if (other.yDotK == null) {
            yDotK = null;
        } else {
            yDotK = new double[other.yDotK.length][];
            for (int k = 0; k < yDotK.length; ++k) {
                yDotK[k] = other.yDotK[k].clone();
            }
        }
        integrator = null;
    }

    /**
     * Starts over for a new integration.
     * @param integrator the integrator that uses this interpolator
     * @param y the state array, updated in place by the integrator
     * @param yDotK the stage derivative arrays, updated in place by the integrator
     * @param forward whether the integration goes forward in time
     */
    public void initialize(final AbstractOptimizer integrator, final double[] y, final double[][] yDotK,
                           final boolean forward) {
        reinitialize(y, forward);
        // The arrays are kept by reference, not copied, so the integrator's in-place updates show
        // here.
        this.yDotK = yDotK;
        this.integrator = integrator;
    }

    /** Same as {@link #initialize}. */
    public void reinitialize(final AbstractOptimizer integrator, final double[] y, final double[][] yDotK,
                             final boolean forward) {
        initialize(integrator, y, yDotK, forward);
    }

    /** Same as {@link #initialize}. */
    public void setup(final AbstractOptimizer integrator, final double[] y, final double[][] yDotK,
                      final boolean forward) {
        initialize(integrator, y, yDotK, forward);
    }

    @Override
    public void writeExternal(final ObjectOutput out) throws IOException {
        writeScale(out);
        // n is the state size from lowerBound, -1 when unset; then only the stage count is
        // written. A null yDotK is written as 0 stages.
        final int n = (lowerBound == null) ? -1 : lowerBound.length;
        final int stages = (yDotK == null) ? 0 : yDotK.length;
        out.writeInt(stages);
        for (int k = 0; k < stages; ++k) {
            // Only the first n values of each row are written.
            for (int i = 0; i < n; ++i) {
                out.writeDouble(yDotK[k][i]);
            }
        }
    }

    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        // The read order must mirror writeExternal: scale data, stage count, then the rows one
        // after another.
        final double t = readScale(in);
        final int n = (lowerBound == null) ? -1 : lowerBound.length;
        final int stages = in.readInt();
        // Only a negative count gives null; 0 stages reads back as an empty array. With n of -1
        // each row is empty.
        yDotK = (stages < 0) ? null : new double[stages][];
        for (int k = 0; k < stages; ++k) {
            yDotK[k] = new double[Math.max(n, 0)];
            for (int i = 0; i < n; ++i) {
                yDotK[k][i] = in.readDouble();
            }
        }
        integrator = null;
        setScale(t);
    }
}
