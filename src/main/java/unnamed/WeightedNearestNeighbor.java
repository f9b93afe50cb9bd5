/*
 * Estimates a value at a point from scattered samples. The constructor checks that samples exist,
 * that their count matches the values, and that they share one dimension. It then stores them in a
 * map from vector to value and creates the requested number of NeighborElement objects, each built
 * from vectorAlgo.getValues(). interpolate scores every sample against every neighbor and returns
 * the weight-averaged value of the samples the neighbors keep.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeightedNearestNeighbor {

    private final int dimension;

    private final double bandwidth;

    private final Map<Matrix3, Double> samples;

    private final List<NeighborElement> neighbors;

    public WeightedNearestNeighbor(double[][] samples, double[] values,
                                   int bandwidth, int neighbors, UnitVectorGenerator vectorAlgo)
            throws DimensionMismatchException, DefaultFailure {
        if (samples.length == 0 || samples[0] == null) {
            throw new DefaultFailure();
        }

        if (samples.length != values.length) {
            throw new DimensionMismatchException(samples.length, values.length);
        }

        this.dimension = samples[0].length;

        this.bandwidth = bandwidth;
        this.samples = new HashMap<>(values.length);

        for (int i = 0; i < samples.length; i++) {
            double[] s = samples[i];
            if (s.length != dimension) {
                throw new DimensionMismatchException(s.length, dimension);
            }
            this.samples.put(new ArrayRealVector(s), values[i]);
        }

        this.neighbors = new ArrayList<>(neighbors);
        for (int i = 0; i < neighbors; i++) {
            this.neighbors.add(new NeighborElement(vectorAlgo.getValues()));
        }

    }

    /**
     * Returns the cosine of the angle between a and b, a value in [-1, 1], not a length.
     */
    private double distance(final Matrix3 a, final Matrix3 b) {
        return a.innerProduct(b) / (a.norm() * b.norm());
    }

    public double interpolate(double[] point) {

        Matrix3 node = new ArrayRealVector(point);
        for (NeighborElement neighbor : neighbors) {
            neighbor.reset();
        }

        for (Map.Entry<Matrix3, Double> sample : samples.entrySet()) {
            Matrix3 d = sample.getKey().subtractElements(node);
            double distance = d.norm();
            // A point within ulp(1.0) of a sample returns that sample's value directly, which also
            // avoids raising a zero distance to a negative power.
            if (MathUtil4.abs(distance) < MathUtil4.ulp(1.0)) {
                return sample.getValue();
            }

            for (NeighborElement neighbor : neighbors) {
                // Inverse-power weighting: distance 2 with bandwidth 2 gives 0.25, so nearer
                // samples weigh more.
                double weight = MathUtil4.pow(distance, -bandwidth);
                double d2 = distance(d, neighbor.getNormal());
                neighbor.update(d2 * weight, sample);
            }
        }

        double outputSum = 0;
        double weightSum = 0;

        for (NeighborElement neighbor : neighbors) {
            double weight = neighbor.getWeight();

            Map.Entry<Matrix3, Double> sample = neighbor.getSample();
            if (sample == null) {
                continue;
            }

            outputSum += sample.getValue() * weight;
            weightSum += weight;
        }

        // If no neighbor kept a sample, both sums are 0 and the result is NaN.
        return outputSum / weightSum;
    }
}
