package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Summary statistics of the values put into one bin (or into all of them): count, mean,
 * variance, spread (standard deviation), smallest, largest and median value.
 */
public class BinStats implements Measurements, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every value is kept for the median. The array starts at 16 and doubles when full.
     */
    private double[] values = new double[16];

    private long n;

    private double mean;

    /** Sum of squared differences from the mean (Welford's update). */
    private double m2;

    private double min = Double.NaN;

    private double max = Double.NaN;

    public void addValue(double v) {
        if (n == values.length) {
            values = Arrays.copyOf(values, values.length * 2);
        }
        values[(int) n] = v;
        n++;
        // Welford's update. For values 2 then 4: the mean goes to 2 then 3, m2 to 0 then 2, and
        // the variance is 2 / (2 - 1) = 2.
        double delta = v - mean;
        mean += delta / n;
        m2 += delta * (v - mean);
        // The first value sets both, replacing the NaN start.
        min = (n == 1) ? v : Math.min(min, v);
        max = (n == 1) ? v : Math.max(max, v);
    }

    @Override
    public long getCount() {
        return n;
    }

    @Override
    public double getMean() {
        return n == 0 ? Double.NaN : mean;
    }

    /** The unbiased variance (0 for one value, NaN for none). */
    @Override
    public double getVariance() {
        if (n == 0) {
            return Double.NaN;
        }
        return n == 1 ? 0.0 : m2 / (n - 1);
    }

    /** The standard deviation. */
    @Override
    public double getSpread() {
        return Math.sqrt(getVariance());
    }

    @Override
    public double getMin() {
        // NaN until the first value is added.
        return min;
    }

    @Override
    public double getMax() {
        return max;
    }

    @Override
    public double getMedian() {
        if (n == 0) {
            return Double.NaN;
        }
        // Sorts a copy, so the stored order is kept. For {1, 3, 5, 7} the median is 0.5 · (3 + 5)
        // = 4.
        double[] sorted = Arrays.copyOf(values, (int) n);
        Arrays.sort(sorted);
        int mid = (int) (n / 2);
        return (n % 2 == 1) ? sorted[mid] : 0.5 * (sorted[mid - 1] + sorted[mid]);
    }
}
