/*
 * Orders DoubleArrayPair values by the weighted squared distance between each pair's second array
 * and a fixed target, nearest first, placing nulls after all non-null values.
 */
package unnamed;

import java.util.Comparator;

public class WeightedDistanceComparator implements Comparator<DoubleArrayPair> {

    public final RankingContext metric;

    public final double[] weights;
    public final double[] target;

    public WeightedDistanceComparator(final RankingContext metric, final double[] target, final double[] weights) {
        this.metric = metric;
        this.target = target;
        this.weights = weights;
    }

    public int compare(final DoubleArrayPair lhs, final DoubleArrayPair rhs) {
        // Two nulls compare equal, and a null on either side sorts after the other element.
        if (lhs == null) {
            return (rhs == null) ? 0 : 1;
        }
        if (rhs == null) {
            return -1;
        }
        final double d1 = weightedDistance(lhs);
        final double d2 = weightedDistance(rhs);
        // Double.compare ranks NaN above every number, so a pair with a NaN distance sorts after
        // all non-null pairs with numeric distances.
        return Double.compare(d1, d2);
    }

    /**
     * Sums weights[i]·(values[i] − target[i])², so target (0, 0), weights (1, 2) and values (1, 1)
     * give 1 + 2 = 3. target and weights must be at least as long as values or the loop throws
     * ArrayIndexOutOfBoundsException, and an empty values array gives 0.
     */
    private double weightedDistance(final DoubleArrayPair lhs) {
        final double[] values = lhs.getSecond();
        double result = 0.0;
        for (int i = 0; i < values.length; ++i) {
            final double diff = values[i] - target[i];
            result += weights[i] * diff * diff;
        }
        return result;
    }
}
