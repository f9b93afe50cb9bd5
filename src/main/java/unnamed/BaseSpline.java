package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Base of the step interpolators: it keeps the state at the end of the current step, the
 * times of the step and the time asked for, and has the subclass compute the state and its
 * derivatives there from theta (the fraction of the step) and the time left to the end.
 */
public abstract class BaseSpline implements Copyable {

    /** Length of the current step (end time minus start time). */
    protected double step;

    /** State at the end of the step. */
    protected double[] lowerBound;

    /** Interpolated state. */
    protected double[] values;

    /** Interpolated derivatives. */
    protected double[] slopes;

    private double previousTime;

    private double currentTime;

    private double interpolatedTime;

    private boolean forward;

    /** Whether the interpolated values must be computed again. */
    private boolean dirtyState;

    public BaseSpline() {
        // NaN until the first step, so a step computed before then is NaN too.
        previousTime = Double.NaN;
        currentTime = Double.NaN;
        interpolatedTime = Double.NaN;
        step = Double.NaN;
        lowerBound = null;
        values = null;
        slopes = null;
        forward = true;
        dirtyState = true;
    }

    /**
     * @param y the state array, which the integrator updates in place at each step end
     * @param forward whether the integration goes forward in time
     */
    public BaseSpline(final double[] y, final boolean forward) {
        this();
        reinitialize(y, forward);
    }

    /** Copy constructor: the copy holds its own arrays. */
    public BaseSpline(final BaseSpline other) {
        previousTime = other.previousTime;
        currentTime = other.currentTime;
        interpolatedTime = other.interpolatedTime;
        step = other.step;
        forward = other.forward;
        dirtyState = other.dirtyState;
        // values and slopes are null exactly when lowerBound is, so one test covers all three. The
        // cloned state no longer follows the integrator's array.
        if (other.lowerBound == null) {
            lowerBound = null;
            values = null;
            slopes = null;
        } else {
            lowerBound = other.lowerBound.clone();
            values = other.values.clone();
            slopes = other.slopes.clone();
        }
    }

    /** Starts over with a new state array. */
    public void reinitialize(final double[] y, final boolean forward) {
        previousTime = Double.NaN;
        currentTime = Double.NaN;
        interpolatedTime = Double.NaN;
        step = Double.NaN;
        // Not cloned: the array stays shared with the integrator, which updates it in place.
        lowerBound = y;
        // values and slopes are sized to match the state.
        values = new double[y.length];
        slopes = new double[y.length];
        this.forward = forward;
        dirtyState = true;
    }

    /** The end of the step becomes the start of the next one. */
    public void shift() {
        // Call this before setStepSize on each step; otherwise the step is measured from the old
        // start.
        previousTime = currentTime;
    }

    /** Same as {@link #shift()}. */
    public void startStep() {
        shift();
    }

    /** Stores the time at the end of the step; the step length follows from the start time. */
    public void setStepSize(final double t) {
        currentTime = t;
        // Before the first shift previousTime is NaN, and so is the step. Setting the end also
        // moves the interpolated time to it.
        step = currentTime - previousTime;
        interpolatedTime = t;
        dirtyState = true;
    }

    /** Same as {@link #setStepSize(double)}. */
    public void storeTime(final double t) {
        setStepSize(t);
    }

    /** Same as {@link #setStepSize(double)}. */
    public void setTime(final double t) {
        setStepSize(t);
    }

    /** Sets the time at which the state is wanted. */
    public void setInterpolatedTime(final double time) {
        interpolatedTime = time;
        dirtyState = true;
    }

    public void setPoint(final double time) {
        setInterpolatedTime(time);
    }

    public void solve(final double time) {
        setInterpolatedTime(time);
    }

    /** Same as {@link #setInterpolatedTime(double)}; used when reading a stored step. */
    public void setScale(final double time) {
        setInterpolatedTime(time);
    }

    public double getInterpolatedTime() {
        return interpolatedTime;
    }

    private void update() throws FormattedException3 {
        // Computed only when a time changed, and once for both getInterpolatedState and
        // getInterpolatedDerivatives.
        if (dirtyState) {
            final double oneMinusThetaH = currentTime - interpolatedTime;
            // A step from 2 to 4 (step 2) at time 3 gives oneMinusThetaH = 1 and theta = (2 - 1) /
            // 2 = 0.5. A backward step from 4 to 2 at time 3 gives -1 and 0.5 too. A zero-length
            // step gives theta 0, not a division by zero.
            final double theta = (step == 0) ? 0 : (step - oneMinusThetaH) / step;
            evaluate(theta, oneMinusThetaH);
            dirtyState = false;
        }
    }

    /** The state at the time set. */
    public double[] getInterpolatedState() throws FormattedException3 {
        update();
        // The held array itself, not a copy.
        return values;
    }

    /** The derivatives of the state at the time set. */
    public double[] getInterpolatedDerivatives() throws FormattedException3 {
        update();
        return slopes;
    }

    public double[] getParameters() throws FormattedException3 {
        return getInterpolatedState();
    }

    public double[] getResult() {
        try {
            return getInterpolatedState();
        } catch (FormattedException3 e) {
            // The checked exception is wrapped so this method needs no throws clause.
            throw new DerivativeException(e);
        }
    }

    public double[] getState() throws FormattedException3 {
        return getInterpolatedDerivatives();
    }

    public double getStart() {
        return previousTime;
    }

    public double getPoint() {
        return previousTime;
    }

    public double getEnd() {
        return currentTime;
    }

    public double getTarget() {
        return currentTime;
    }

    public boolean isAscending() {
        return forward;
    }

    /**
     * Computes the interpolated state and derivatives.
     * @param theta fraction of the step at the time set (0 at its start, 1 at its end)
     * @param oneMinusThetaH time left from the time set to the end of the step
     */
    public abstract void evaluate(double theta, double oneMinusThetaH) throws FormattedException3;

    /** Writes the times, the direction and the state; returns nothing. */
    public void writeScale(final ObjectOutput out) throws IOException {
        // -1 marks a missing state so readScale can restore null.
        final int n = (lowerBound == null) ? -1 : lowerBound.length;
        out.writeInt(n);
        out.writeDouble(previousTime);
        out.writeDouble(currentTime);
        out.writeDouble(step);
        out.writeBoolean(forward);
        for (int i = 0; i < n; ++i) {
            out.writeDouble(lowerBound[i]);
        }
        // Written last; readScale reads it last and returns it.
        out.writeDouble(interpolatedTime);
    }

    /** Reads what {@link #writeScale} wrote; returns the interpolated time, which is not set yet. */
    public double readScale(final ObjectInput in) throws IOException {
        final int n = in.readInt();
        previousTime = in.readDouble();
        currentTime = in.readDouble();
        step = in.readDouble();
        forward = in.readBoolean();
        // values and slopes are new or null, so the state must be computed again.
        dirtyState = true;
        if (n < 0) {
            lowerBound = null;
            values = null;
            slopes = null;
        } else {
            lowerBound = new double[n];
            for (int i = 0; i < n; ++i) {
                lowerBound[i] = in.readDouble();
            }
            values = new double[n];
            slopes = new double[n];
        }
        // Returned, not stored: readExternal sets it through setScale, which also marks the state
        // for recomputing.
        return in.readDouble();
    }

    public void writeExternal(final ObjectOutput out) throws IOException {
        writeScale(out);
    }

    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        setScale(readScale(in));
    }
}
