package unnamed;

/**
 * Running sum of the squares of values.
 */
public class SumOfSquaresAccumulator extends DoubleSeriesAggregate {

    private double sum;

    private long n;

    public void add(double value) {
        sum += value * value;
        n++;
    }

    public double getSum() {
        return sum;
    }

    public long getN() {
        return n;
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
    public SumOfSquaresAccumulator copy() {
        SumOfSquaresAccumulator result = new SumOfSquaresAccumulator();
        result.sum = sum;
        result.n = n;
        return result;
    }
}
