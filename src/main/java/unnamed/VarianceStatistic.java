package unnamed;

import java.io.Serializable;

/**
 * The (bias-corrected) sample variance of the values added, from their running moments.
 */
public class VarianceStatistic extends DoubleSeriesAggregate implements Serializable {

    private static final long serialVersionUID = 1L;

    public MomentAccumulator moment = new MomentAccumulator();

    /** Variance of the values in the range; the moments then hold those values. */
    public double evaluate(double[] values, int begin, int length) {
        return evaluateRange(values, begin, length);
    }

    @Override
    public double norm() {
        // With no values the variance is undefined, so NaN.
        if (moment.n == 0) {
            return Double.NaN;
        }
        // A single value gives 0 instead of dividing m2 by zero.
        if (moment.n == 1) {
            return 0.0;
        }
        // Divides by n - 1. Example: values 1, 2, 3 give m2 = 2, so the variance is 2 / 2 = 1.
        return moment.m2 / (moment.n - 1.0);
    }

    public long size() {
        return moment.getN();
    }

    @Override
    public void fill(double d) {
        moment.increment(d);
    }

    @Override
    public void clear() {
        moment.clear();
    }

    @Override
    public VarianceStatistic copy() {
        VarianceStatistic result = new VarianceStatistic();
        result.setValuesAll(getValues());
        result.moment = moment.copy();
        return result;
    }
}
