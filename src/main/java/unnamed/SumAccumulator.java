/*
 * Keeps a running total and a count of the values added; fill and add both accumulate, norm gives
 * the total, size gives the count, and clear zeroes both.
 */
package unnamed;

/**
 * Running sum of values.
 */
public class SumAccumulator extends DoubleSeriesAggregate {

    double sum;

    long n;

    public void add(double value) {
        sum += value;
        n++;
    }

    public double getSum() {
        return sum;
    }

    public void clear() {
        sum = 0;
        n = 0;
    }

    @Override
    public void fill(double value) {
        add(value);
    }

    @Override
    public double norm() {
        return sum;
    }

    @Override
    public long size() {
        return n;
    }

    @Override
    public SumAccumulator copy() {
        // Both fields are copied, so the copy carries on from this state on its own.
        SumAccumulator result = new SumAccumulator();
        result.sum = sum;
        result.n = n;
        return result;
    }
}
