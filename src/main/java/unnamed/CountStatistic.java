/*
 * Counts the calls to fill and ignores the values passed. Both norm and size report that count,
 * clear sets it back to zero, and copy carries it into a new instance.
 */
package unnamed;

/**
 * The number of values added.
 */
public class CountStatistic extends DoubleSeriesAggregate {

    private long n;

    @Override
    public void fill(double value) {
        n++;
    }

    @Override
    public double norm() {
        return n;
    }

    @Override
    public long size() {
        return n;
    }

    @Override
    public void clear() {
        n = 0;
    }

    @Override
    public CountStatistic copy() {
        CountStatistic result = new CountStatistic();
        result.n = n;
        return result;
    }
}
