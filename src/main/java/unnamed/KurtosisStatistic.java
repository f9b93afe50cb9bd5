/*
 * Computes sample excess kurtosis, either from a MomentAccumulator updated value by value (norm)
 * or directly over an array slice (evaluateRange). The no-argument constructor owns a fresh
 * accumulator and enables fill and clear. The constructor taking an accumulator wraps an external
 * one and disables both, so they throw the exception built by
 * ExceptionFactory.unsupportedOperation. copy and the copy constructor go through copyState.
 */
package unnamed;

import java.io.Serializable;

public class KurtosisStatistic
extends DoubleSeriesAggregate
implements Serializable {
    private static final long serialVersionUID = 2784465764798260919L;
    public MomentAccumulator moments;
    public boolean enabled;

    public KurtosisStatistic(KurtosisStatistic kurtosisStatistic) {
        KurtosisStatistic.copyState(kurtosisStatistic, this);
    }

    public KurtosisStatistic(MomentAccumulator momentAccumulator) {
        this.enabled = false;
        this.moments = momentAccumulator;
    }

    @Override
    public double norm() {
        // The result stays NaN until more than three values are in. A variance below 1e-19 gives 0
        // instead of dividing by a near-zero square.
        double d = Double.NaN;
        if (this.moments.getN() > 3L) {
            double d2 = this.moments.m2 / (double)(this.moments.n - 1L);
            if (this.moments.n > 3L && !(d2 < 1.0E-19)) {
                // Example: n = 4, m2 = 12, m4 = 84. The variance is 12/3 = 4. The numerator is
                // 4·5·84 − 3·144·3 = 384 and the denominator is 3·2·1·16 = 96, so the result is 4.
                d = ((double)this.moments.n * ((double)this.moments.n + 1.0) * this.moments.m4 - 3.0 * this.moments.m2 * this.moments.m2 * ((double)this.moments.n - 1.0)) / (((double)this.moments.n - 1.0) * ((double)this.moments.n - 2.0) * ((double)this.moments.n - 3.0) * d2 * d2);
            } else {
                d = 0.0;
            }
        }
        return d;
    }

    public long size() {
        return this.moments.getN();
    }

    @Override
    public KurtosisStatistic copy() {
        KurtosisStatistic kurtosisStatistic = new KurtosisStatistic();
        KurtosisStatistic.copyState(this, kurtosisStatistic);
        return kurtosisStatistic;
    }

    @Override
    public void fill(double d) {
        if (this.enabled) {
            this.moments.increment(d);
        } else {
            throw ExceptionFactory.unsupportedOperation(ErrorMessages4.INCREMENT_UNSUPPORTED);
        }
    }

    @Override
    public double evaluateRange(double[] dArray, int n, int n2) {
        double d = Double.NaN;
        // A slice of three values or fewer, or one that checkArguments rejects, returns NaN.
        if (this.checkArguments(dArray, n, n2) && n2 > 3) {
            VarianceStatistic variance = new VarianceStatistic();
            variance.evaluate(dArray, n, n2);
            double d2 = variance.moment.mean;
            double d3 = MathUtil4.sqrt(variance.norm());
            double d4 = 0.0;
            for (int i = n; i < n + n2; ++i) {
                d4 += MathUtil4.pow(dArray[i] - d2, 4.0);
            }
            // The summed fourth powers of deviations from the slice mean are divided by the fourth
            // power of the standard deviation from VarianceStatistic. The result is scaled by
            // n(n+1)/((n−1)(n−2)(n−3)), then 3(n−1)²/((n−2)(n−3)) is subtracted.
            d4 /= MathUtil4.pow(d3, 4.0);
            double d5 = n2;
            double d6 = d5 * (d5 + 1.0) / ((d5 - 1.0) * (d5 - 2.0) * (d5 - 3.0));
            double d7 = 3.0 * MathUtil4.pow(d5 - 1.0, 2.0) / ((d5 - 2.0) * (d5 - 3.0));
            d = d6 * d4 - d7;
        }
        return d;
    }

    @Override
    public void clear() {
        if (this.enabled) {
            this.moments.clear();
        } else {
            throw ExceptionFactory.unsupportedOperation(ErrorMessages4.CLEAR_UNSUPPORTED);
        }
    }

    public KurtosisStatistic() {
        this.enabled = true;
        this.moments = new MomentAccumulator();
    }

    /**
     * Copies from the first argument into the second. The target gets the stored values, the
     * accumulator's copy() and the source's enabled flag, so a copy of a wrapping instance stays
     * disabled.
     */
    public static void copyState(KurtosisStatistic kurtosisStatistic, KurtosisStatistic kurtosisStatistic2) {
        kurtosisStatistic2.setValuesAll(kurtosisStatistic.getValues());
        kurtosisStatistic2.moments = kurtosisStatistic.moments.copy();
        kurtosisStatistic2.enabled = kurtosisStatistic.enabled;
    }
}
