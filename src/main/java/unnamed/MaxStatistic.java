/*
 * Tracks the largest filled value and how many values were filled.
 */
package unnamed;

/**
 * The largest of the values added (NaN before any; NaN values are skipped).
 */
public class MaxStatistic extends DoubleSeriesAggregate {

    private double value = Double.NaN;

    private long n;

    @Override
    public void fill(double d) {
        // The NaN check lets the first input win; a NaN input then fails d > value, so fill 3,
        // NaN, 5 yields 5 but size 3.
        if (d > value || Double.isNaN(value)) {
            value = d;
        }
        n++;
    }

    @Override
    public double norm() {
        return value;
    }

    @Override
    public long size() {
        return n;
    }

    @Override
    public void clear() {
        value = Double.NaN;
        n = 0;
    }

    @Override
    public MaxStatistic copy() {
        MaxStatistic result = new MaxStatistic();
        result.value = value;
        result.n = n;
        return result;
    }
}
