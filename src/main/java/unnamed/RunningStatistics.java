/*
 * Keeps per-dimension running statistics over vectors of fixed size, together with a covariance
 * accumulator. Each call to update feeds component i to the seven accumulator objects in slot i
 * and the whole vector to the covariance engine, then counts the update. Accumulator slots may be
 * replaced through the set methods only before the first update, and reset clears every
 * accumulator and the count so they can be replaced again. The getters turn each slot array into
 * doubles through norm(), and equals and hashCode use those arrays, the count and the covariance
 * matrix.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import solvazo.photo.DngConverter;

public class RunningStatistics implements Serializable {
    private static final long serialVersionUID = 2271900808994826718L;
    /**
     * Covariance of all updates; its diagonal feeds getParameters, and getJacobianMatrix returns
     * the matrix itself.
     */
    private CovarianceAccumulator engine;
    /**
     * Number of update calls since construction or the last reset; any nonzero value locks the set
     * methods.
     */
    private long updateCount = 0L;
    private int size;
    private MutableVector[] sums;
    private MutableVector[] means;
    private MutableVector[] variances;
    private MutableVector[] maxs;
    private MutableVector[] mins;
    private MutableVector[] counts;
    private MutableVector[] weights;

    /**
     * Copies the references, so the caller's objects become the live accumulators and later
     * changes to them show here; the covariance engine is not touched.
     */
    private void copyStates(final MutableVector[] states, final MutableVector[] target) throws DimensionMismatchException, IllegalStateException {
        this.ensureNotUpdated();
        this.checkSize(states.length);
        System.arraycopy(states, 0, target, 0, states.length);
        return;
    }

    private void ensureNotUpdated() {
        if (this.updateCount > 0) {
            // Thrown after even one update, because accumulators swapped in now would not hold the
            // values already fed.
            throw LocalizedException2.create(ErrorMessages4.VALUES_ALREADY_ADDED, this.updateCount);
        }
        return;
    }

    public double[] getResiduals() {
        return this.toDoubles(this.mins);
    }

    @Override
    public int hashCode() {
        // Combines the values that equals compares, using the usual 31 multiplier, so equal
        // objects hash alike.
        return (((((((((31 + MathUtil3.hashArray(this.getLowerBounds())) * 31 + MathUtil3.hashArray(this.getLowerBounds())) * 31 + MathUtil3.hashArray(this.getTargets())) * 31 + MathUtil3.hashArray(this.getUpperBounds())) * 31 + MathUtil3.hashArray(this.getPredictions())) * 31 + MathUtil3.hashValue((double) this.getEvaluationCount())) * 31 + MathUtil3.hashArray(this.getWeights())) * 31 + MathUtil3.hashArray(this.getStartPoint())) * 31 + MathUtil3.hashArray(this.getResiduals())) * 31 + this.getJacobianMatrix().hashCode();
    }

    public int getIterationCount() {
        // Returns the dimension given to the constructor, not a count of updates.
        return this.size;
    }

    private double[] toDoubles(final MutableVector[] input) {
        double[] output = new double[input.length];
        for (int i = 0; i < output.length; i++) {
            // One double per slot, the result of that accumulator's norm() call.
            output[i] = input[i].norm();
        }
        return output;
    }

    public double[] getUpperBounds() {
        return this.toDoubles(this.variances);
    }

    public void setSums(final MutableVector[] states) throws DimensionMismatchException {
        this.copyStates(states, this.sums);
        return;
    }

    public void setMaxs(final MutableVector[] states) throws DimensionMismatchException {
        this.copyStates(states, this.maxs);
        return;
    }

    public MutableVector[] copySums() {
        // Shallow copy: the array is new but its elements are the live accumulators, so changing
        // them changes these statistics.
        return (MutableVector[]) this.sums.clone();
    }

    public double[] getTargets() {
        return this.toDoubles(this.maxs);
    }

    public void setMeans(final MutableVector[] states) throws DimensionMismatchException {
        this.copyStates(states, this.means);
        return;
    }

    public MutableVector[] copyMeans() {
        return (MutableVector[]) this.means.clone();
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof RunningStatistics)) {
            return false;
        } else {
            RunningStatistics other = (RunningStatistics) obj;
            // Two objects are equal when every slot array gives the same doubles, the counts match
            // and the covariance matrices are equal, whatever accumulator classes fill the slots.
            return MathUtil3.arraysEqual(other.getLowerBounds(), this.getLowerBounds()) && MathUtil3.arraysEqual(other.getTargets(), this.getTargets()) && MathUtil3.arraysEqual(other.getUpperBounds(), this.getUpperBounds()) && MathUtil3.arraysEqual(other.getPredictions(), this.getPredictions()) && MathUtil3.floatsEqual((float) other.getEvaluationCount(), (float) this.getEvaluationCount()) && MathUtil3.arraysEqual(other.getWeights(), this.getWeights()) && MathUtil3.arraysEqual(other.getStartPoint(), this.getStartPoint()) && MathUtil3.arraysEqual(other.getResiduals(), this.getResiduals()) && other.getJacobianMatrix().equals(this.getJacobianMatrix());
        }
    }

    public RunningStatistics(final int size, final boolean unbiased) {
        // size fixes the length of every slot array, and of the vectors that update and the set
        // methods accept.
        this.size = size;
        this.sums = new MutableVector[size];
        this.means = new MutableVector[size];
        this.variances = new MutableVector[size];
        this.maxs = new MutableVector[size];
        this.mins = new MutableVector[size];
        this.counts = new MutableVector[size];
        this.weights = new MutableVector[size];
        for (int i = 0; i < size; ++i) {
            // Every slot gets its own fresh accumulator, so dimensions never share state.
            this.weights[i] = new SumAccumulator();
            this.means[i] = new SumOfSquaresAccumulator();
            this.sums[i] = new TotalStatistic();
            this.maxs[i] = new MaxStatistic();
            this.mins[i] = new MinStatistic();
            this.counts[i] = new CountStatistic();
            this.variances[i] = new VarianceStatistic();
        }
        // unbiased is only passed to the covariance engine.
        this.engine = new CovarianceAccumulator(size, unbiased);
    }

    public void reset() {
        // Zeroing the count also unlocks the set methods.
        this.updateCount = 0L;
        for (int i = 0; i < this.size; ++i) {
            this.sums[i].clear();
            this.maxs[i].clear();
            this.weights[i].clear();
            this.mins[i].clear();
            this.means[i].clear();
            this.counts[i].clear();
            this.variances[i].clear();
        }
        this.engine.reset();
    }

    public double[] getParameters() {
        double[] parameters = new double[this.size];
        // With no updates every entry is NaN, and with one update every entry is 0; from two on
        // each entry is the square root of the covariance diagonal, so a variance of 4 gives 2.
        if (this.getEvaluationCount() < 1L) {
            Arrays.fill(parameters, Double.NaN);
        } else if (this.getEvaluationCount() < 2L) {
            Arrays.fill(parameters, 0.0D);
        } else {
            Matrix5 matrix = this.engine.getCovariance();
            for (int i = 0; i < this.size; ++i) {
                parameters[i] = MathUtil4.sqrt(matrix.getEntry(i, i));
            }
        }
        return parameters;
    }

    private void checkSize(final int length) throws DimensionMismatchException {
        if (length != this.size) {
            // Reports the given length and the expected size.
            throw new DimensionMismatchException(length, this.size);
        } else {
            return;
        }
    }

    public double[] getPredictions() {
        return this.toDoubles(this.sums);
    }

    public void setVariances(final MutableVector[] states) throws DimensionMismatchException {
        this.copyStates(states, this.variances);
        return;
    }

    public void setCounts(final MutableVector[] states) throws DimensionMismatchException {
        this.copyStates(states, this.counts);
        return;
    }

    public void update(final double[] states) throws DimensionMismatchException {
        // Checked before any accumulator is touched, so a vector of the wrong length changes
        // nothing.
        this.checkSize(states.length);
        for (int i = 0; i < this.size; ++i) {
            double value = states[i];
            this.weights[i].fill(value);
            this.means[i].fill(value);
            this.sums[i].fill(value);
            this.maxs[i].fill(value);
            this.mins[i].fill(value);
            this.counts[i].fill(value);
            this.variances[i].fill(value);
        }
        this.engine.add(states);
        ++this.updateCount;
    }

    public Matrix5 getJacobianMatrix() {
        return this.engine.getCovariance();
    }

    public void setWeights(final MutableVector[] states) throws DimensionMismatchException {
        this.copyStates(states, this.weights);
        return;
    }

    public MutableVector[] copyWeights() {
        return (MutableVector[]) this.weights.clone();
    }

    public MutableVector[] copyMaxs() {
        return (MutableVector[]) this.maxs.clone();
    }

    public double[] getStartPoint() {
        return this.toDoubles(this.means);
    }

    public long getEvaluationCount() {
        return this.updateCount;
    }

    public MutableVector[] copyMins() {
        return (MutableVector[]) this.mins.clone();
    }

    @Override
    public String toString() {
        StatsText.decode("");
        // A system property's value serves as the line ending for every line of the report.
        String newLine = System.getProperty(DngConverter.decodeString(""));
        StringBuilder builder = new StringBuilder();
        builder.append(StatsText.decode("") + newLine);
        builder.append(DngConverter.decodeString("") + this.getEvaluationCount() + newLine);
        // One labelled, separated line per statistic, with the covariance matrix text last.
        this.appendValues(builder, this.getPredictions(), StatsText.decode(""), DngConverter.decodeString(""), newLine);
        this.appendValues(builder, this.getTargets(), StatsText.decode(""), DngConverter.decodeString(""), newLine);
        this.appendValues(builder, this.getUpperBounds(), StatsText.decode(""), DngConverter.decodeString(""), newLine);
        this.appendValues(builder, this.getLowerBounds(), StatsText.decode(""), DngConverter.decodeString(""), newLine);
        this.appendValues(builder, this.getStartPoint(), StatsText.decode(""), DngConverter.decodeString(""), newLine);
        this.appendValues(builder, this.getResiduals(), StatsText.decode(""), DngConverter.decodeString(""), newLine);
        this.appendValues(builder, this.getParameters(), StatsText.decode(""), DngConverter.decodeString(""), newLine);
        builder.append(StatsText.decode("") + this.getJacobianMatrix().toString() + newLine);
        return builder.toString();
    }

    public void setMins(final MutableVector[] states) throws DimensionMismatchException {
        this.copyStates(states, this.mins);
        return;
    }

    public double[] getWeights() {
        return this.toDoubles(this.weights);
    }

    public double[] getLowerBounds() {
        return this.toDoubles(this.counts);
    }

    public MutableVector[] copyVariances() {
        return (MutableVector[]) this.variances.clone();
    }

    public MutableVector[] copyCounts() {
        return (MutableVector[]) this.counts.clone();
    }

    private void appendValues(final StringBuilder builder, final double[] values, final String label, final String separator, final String ending) {
        builder.append(label);
        // A separator goes only between values, so an empty array yields the label followed
        // directly by the ending.
        for (int i = 0; i < values.length; ++i) {
            if (i > 0) {
                builder.append(separator);
            }
            builder.append(values[i]);
        }
        builder.append(ending);
    }
}
