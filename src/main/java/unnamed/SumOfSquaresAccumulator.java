/*
 * Squares each value before the inherited sum adds it, so fill also squares; adding 3 and then -2
 * gives a sum of 13 and a count of 2.
 */
package unnamed;

/**
 * Running sum of the squares of values.
 */
public class SumOfSquaresAccumulator extends SumAccumulator {

    @Override
    public void add(double value) {
        super.add(value * value);
    }

    @Override
    public SumOfSquaresAccumulator copy() {
        SumOfSquaresAccumulator result = new SumOfSquaresAccumulator();
        result.sum = sum;
        result.n = n;
        return result;
    }
}
