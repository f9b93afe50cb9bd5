package unnamed;

/**
 * Running sum of the squares of values.
 */
public class SumOfSquaresAccumulator {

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
}
