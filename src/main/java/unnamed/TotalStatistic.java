package unnamed;

/**
 * The total of the values added (0 before any).
 */
public class TotalStatistic extends DoubleSeriesAggregate {

    private double total;

    private long n;

    @Override
    public void fill(double value) {
        total += value;
        n++;
    }

    @Override
    public double norm() {
        return total;
    }

    @Override
    public long size() {
        return n;
    }

    @Override
    public void clear() {
        total = 0;
        n = 0;
    }

    @Override
    public TotalStatistic copy() {
        TotalStatistic result = new TotalStatistic();
        result.total = total;
        result.n = n;
        return result;
    }
}
