package unnamed;

import java.util.Arrays;

/**
 * Interpolator of the multistep integrators: it evaluates the Nordsieck vector (the first scaled
 * derivative h y' and the rows h^k y^(k) / k! for k = 2, 3...) kept at a reference time, by the
 * Taylor formula.
 */
public class StepInterpolator extends BaseSpline {

    /** Time of the Nordsieck vector. */
    private double referenceTime;

    /** Step size the scaled derivatives are scaled with. */
    private double scalingH;

    /** First scaled derivative h y'. */
    private double[] scaled;

    /** Higher scaled derivatives, row k-2 for order k. */
    private DenseMatrix3 nordsieck;

    private double[] stateVariation;

    public StepInterpolator() {
        super();
    }

    public StepInterpolator(final StepInterpolator other) {
        super(other);
        referenceTime = other.referenceTime;
        scalingH = other.scalingH;
        // The copy holds its own scaled and stateVariation arrays.
        scaled = (other.scaled == null) ? null : other.scaled.clone();
        nordsieck = (other.nordsieck == null) ? null : new DenseMatrix3(other.nordsieck.getDataRef(), true);
        stateVariation = (other.stateVariation == null) ? null : other.stateVariation.clone();
    }

    @Override
    public Copyable copy() {
        return new StepInterpolator(this);
    }

    @Override
    public void reinitialize(final double[] y, final boolean forward) {
        super.reinitialize(y, forward);
        // stateVariation matches the state dimension; evaluate refills it on every call.
        stateVariation = new double[y.length];
    }

    /**
     * Sets the Nordsieck vector to interpolate from.
     * @param time time of the vector
     * @param stepSize step size of the scaling
     * @param scaledDerivative first scaled derivative
     * @param nordsieckVector higher scaled derivatives
     */
    public void reinitializeHistory(final double time, final double stepSize, final double[] scaledDerivative,
                                    final DenseMatrix3 nordsieckVector) {
        referenceTime = time;
        scalingH = stepSize;
        // The arrays are kept, not copied: rescale later changes them in place for the caller too.
        scaled = scaledDerivative;
        nordsieck = nordsieckVector;
        setInterpolatedTime(getInterpolatedTime());
    }

    /** Scales the derivatives to a new step size. */
    public void rescale(final double stepSize) {
        // Row k - 2 scales by ratio^k: doubling the step doubles h y' and multiplies row 0 by 4
        // and row 1 by 8.
        final double ratio = stepSize / scalingH;
        for (int i = 0; i < scaled.length; ++i) {
            scaled[i] *= ratio;
        }
        final double[][] data = nordsieck.getDataRef();
        double power = ratio;
        for (int i = 0; i < data.length; ++i) {
            power *= ratio;
            for (int j = 0; j < data[i].length; ++j) {
                data[i][j] *= power;
            }
        }
        scalingH = stepSize;
    }

    @Override
    public void evaluate(final double theta, final double oneMinusThetaH) {
        final double x = getInterpolatedTime() - referenceTime;
        // s = (t - t_ref) / h; the state change is the sum of row_k * s^k, plus h y' * s.
        final double normalizedAbscissa = x / scalingH;
        Arrays.fill(stateVariation, 0.0);
        Arrays.fill(slopes, 0.0);
        // Taylor formula from the high orders down, for accuracy
        final double[][] data = nordsieck.getDataRef();
        for (int i = data.length - 1; i >= 0; --i) {
            final int order = i + 2;
            final double power = MathUtil4.pow(normalizedAbscissa, order);
            for (int j = 0; j < data[i].length; ++j) {
                final double d = data[i][j] * power;
                stateVariation[j] += d;
                slopes[j] += order * d;
            }
        }
        for (int j = 0; j < lowerBound.length; ++j) {
            stateVariation[j] += scaled[j] * normalizedAbscissa;
            values[j] = lowerBound[j] + stateVariation[j];
            // The slope is the time derivative of that sum, k * row_k * s^k / x; at x = 0 only h
            // y' / h remains, avoiding the division.
            slopes[j] = (x == 0) ? scaled[j] / scalingH : (slopes[j] + scaled[j] * normalizedAbscissa) / x;
        }
    }
}
