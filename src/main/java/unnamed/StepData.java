package unnamed;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * A step of the packed integration of an OptimizerWrapper as a Stage sees it: the state, its
 * Jacobians with respect to the initial state and to the parameters, and their derivatives, at
 * a time within the step (getScale/setScale).
 */
public class StepData implements MatrixData {

    private static final long serialVersionUID = 1L;

    private Copyable interpolator;

    /** Dimension of the state. */
    private int n;

    /** Number of parameters. */
    private int k;

    /** The time the values are wanted at. */
    private double time;

    /** For reading a stored step. */
    public StepData() {
    }

    public StepData(final Copyable interpolator, final int n, final int k) {
        this.interpolator = interpolator;
        this.n = n;
        this.k = k;
        // Values start at the end of the step until setScale moves them.
        this.time = interpolator.getEnd();
    }

    private double[][] split(final double[] packed, final int part) {
        // Allocates all three parts for n and k and returns one; the packed array must have the
        // layout OptimizerWrapper.unpackState reads.
        final double[] y = new double[n];
        final double[][] dYdY0 = new double[n][n];
        final double[][] dYdP = new double[n][k];
        OptimizerWrapper.unpackState(packed, y, dYdY0, dYdP);
        return part == 0 ? new double[][] {y} : (part == 1 ? dYdY0 : dYdP);
    }

    private double[] packed() throws FormattedException3 {
        // Moves the shared interpolator to this time before each read, so every getter evaluates
        // afresh and returns new arrays.
        interpolator.setPoint(time);
        return interpolator.getParameters();
    }

    private double[] packedDerivatives() throws FormattedException3 {
        interpolator.setPoint(time);
        return interpolator.getState();
    }

    /** The state. */
    public double[] getVector() throws FormattedException3 {
        // Part 0 is the state, wrapped in a one-row array so all parts share a return type.
        return split(packed(), 0)[0];
    }

    /** The Jacobian of the state with respect to the initial state. */
    public double[][] getMatrix() throws FormattedException3 {
        return split(packed(), 1);
    }

    /** The Jacobian of the state with respect to the parameters. */
    public double[][] getCovariance() throws FormattedException3 {
        return split(packed(), 2);
    }

    /** The derivative of the state. */
    public double[] getMeans() throws FormattedException3 {
        return split(packedDerivatives(), 0)[0];
    }

    /** The derivative of the Jacobian with respect to the initial state. */
    public double[][] getInverse() throws FormattedException3 {
        return split(packedDerivatives(), 1);
    }

    /** The derivative of the Jacobian with respect to the parameters. */
    public double[][] getWeights() throws FormattedException3 {
        return split(packedDerivatives(), 2);
    }

    /** The time the values are given at. */
    public double getScale() {
        return time;
    }

    public void setScale(final double t) {
        time = t;
    }

    /** Whether the integration goes forward. */
    public boolean isValid() {
        return interpolator.isAscending();
    }

    /** Start of the step. */
    public double getThreshold() {
        return interpolator.getStart();
    }

    /** End of the step. */
    public double getError() {
        return interpolator.getEnd();
    }

    public MatrixData copy() throws FormattedException3 {
        // The copy gets its own interpolator from copy(), and this step's time rather than the
        // step end.
        final StepData copy = new StepData(interpolator.copy(), n, k);
        copy.time = time;
        return copy;
    }

    public void writeExternal(final ObjectOutput out) throws IOException {
        // readExternal must read the same fields in the same order: interpolator, n, k, time.
        out.writeObject(interpolator);
        out.writeInt(n);
        out.writeInt(k);
        out.writeDouble(time);
    }

    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException {
        // Only after this does an instance from the no-argument constructor have an interpolator.
        interpolator = (Copyable) in.readObject();
        n = in.readInt();
        k = in.readInt();
        time = in.readDouble();
    }
}
