package unnamed;

import java.io.Serializable;

/**
 * Running central moments of the values seen so far (count, mean and the sums of the 2nd,
 * 3rd and 4th powers of the deviations from the mean), updated one value at a time.
 */
public class MomentAccumulator implements Serializable {

    private static final long serialVersionUID = 1L;

    public long n;

    public double mean = Double.NaN;

    public double m2 = Double.NaN;

    public double m3 = Double.NaN;

    public double m4 = Double.NaN;

    public void increment(double d) {
        // The first value turns the NaN placeholders into zero sums, so an empty accumulator
        // reports NaN.
        if (n == 0) {
            mean = 0.0;
            m2 = 0.0;
            m3 = 0.0;
            m4 = 0.0;
        }
        // Saved because m4 and m3 need the sums from before this value, whatever order the updates
        // run in.
        final double prevM2 = m2;
        final double prevM3 = m3;
        n++;
        final double delta = d - mean;
        final double nDev = delta / n;
        final double nDev2 = nDev * nDev;
        // term is delta squared times (n - 1) / n. Example: values 1 then 3 give n = 2, delta = 2
        // and term = 2, so m2 = 2.
        final double term = delta * nDev * (n - 1);
        mean += nDev;
        m4 += term * nDev2 * (n * n - 3.0 * (n - 1)) + 6.0 * nDev2 * prevM2 - 4.0 * nDev * prevM3;
        m3 += term * nDev * (n - 2.0) - 3.0 * nDev * prevM2;
        m2 += term;
    }

    public long getN() {
        return n;
    }

    public void clear() {
        n = 0;
        mean = Double.NaN;
        m2 = Double.NaN;
        m3 = Double.NaN;
        m4 = Double.NaN;
    }

    /**
     * All fields are primitives, so the copy shares no state with this one.
     */
    public MomentAccumulator copy() {
        MomentAccumulator result = new MomentAccumulator();
        result.n = n;
        result.mean = mean;
        result.m2 = m2;
        result.m3 = m3;
        result.m4 = m4;
        return result;
    }
}
