/*
 * Computes Student's t statistics, their two-sided p-values and fixed-level tests, either from raw
 * double arrays or from Measurements summaries that supply count, mean and variance. Each public
 * method first checks its input and reduces the data to means, sample variances and counts. It
 * then applies one of three t formulas. The p-value methods pass that t with its degrees of
 * freedom to pValue, and the test methods compare the result with alpha. The class keeps no state,
 * so its methods may be called in any order.
 */
package unnamed;

/**
 * Student's t tests. The statistics: evaluate (two samples, unequal variances), derivative (two
 * samples, pooled variance), evaluateStrict (paired samples), evaluateScaled/scaleNode (one sample
 * against a mean), nodeKernel/nodeValue (two summaries, unequal/pooled variances). The two-sided
 * p-values: derivativeStrict (paired), secondDerivative and kernel (two samples, unequal/pooled),
 * evaluateNodes and distance (two summaries, unequal/pooled), scaledValue/scaledNode (one sample).
 * The tests at a significance level alpha (in (0, 0.5]) tell whether the p-value is below it.
 */
public class VectorKernelImpl implements VectorKernel {

    // ---- sample moments

    private static double mean(final double[] x) {
        double sum = 0;
        for (final double v : x) {
            sum += v;
        }
        // Callers check for at least two values first, so this never divides by zero.
        return sum / x.length;
    }

    private static double variance(final double[] x) {
        final double m = mean(x);
        double sum = 0;
        for (final double v : x) {
            sum += (v - m) * (v - m);
        }
        // Sample variance with n - 1 in the denominator, which is why a sample needs two values:
        // {1, 2, 3} has mean 2 and variance (1 + 0 + 1) / 2 = 1.
        return sum / (x.length - 1);
    }

    private static void checkSample(final double[] x) {
        if (x == null || x.length < 2) {
            // A null sample is reported with a size of 0 against the required 2.
            throw ExceptionFactory.create(ErrorMessages4.INSUFFICIENT_SAMPLES, (x == null) ? 0 : x.length, 2);
        }
    }

    private static void checkSample(final Measurements s) {
        if (s == null || s.getCount() < 2) {
            throw ExceptionFactory.create(ErrorMessages4.INSUFFICIENT_SAMPLES, (s == null) ? 0 : s.getCount(), 2);
        }
    }

    private static void checkAlpha(final double alpha) {
        // 0 itself is rejected and 0.5 is accepted.
        if (alpha <= 0 || alpha > 0.5) {
            throw ExceptionFactory.create(ErrorMessages4.SIGNIFICANCE_LEVEL_OUT_OF_RANGE, alpha, 0, 0.5);
        }
    }

    // ---- the formulas

    private static double oneSampleT(final double m, final double mu, final double v, final double n) {
        // A zero variance divides by zero: plus or minus infinity when the means differ, NaN when
        // they are equal.
        return (m - mu) / Math.sqrt(v / n);
    }

    private static double welchT(final double m1, final double m2, final double v1, final double v2,
                                 final double n1, final double n2) {
        return (m1 - m2) / Math.sqrt(v1 / n1 + v2 / n2);
    }

    private static double pooledT(final double m1, final double m2, final double v1, final double v2,
                                  final double n1, final double n2) {
        // Pools the variances weighted by their degrees of freedom; with n1 = n2 = 3, v1 = 1 and
        // v2 = 3 the pooled value is (2 + 6) / 4 = 2, and the denominator sqrt(2 * (1/3 + 1/3)) is
        // about 1.155.
        final double pooled = ((n1 - 1) * v1 + (n2 - 1) * v2) / (n1 + n2 - 2);
        return (m1 - m2) / Math.sqrt(pooled * (1 / n1 + 1 / n2));
    }

    private static double welchDegrees(final double v1, final double v2, final double n1, final double n2) {
        final double a = v1 / n1;
        final double b = v2 / n2;
        // Welch-Satterthwaite degrees of freedom, usually not a whole number: with v1 = 4, n1 = 4,
        // v2 = 9 and n2 = 9, both a and b are 1, giving 4 / (1/3 + 1/8), about 8.73.
        return (a + b) * (a + b) / (a * a / (n1 - 1) + b * b / (n2 - 1));
    }

    /** Two-sided p-value of t with the degrees of freedom. */
    private static double pValue(final double t, final double degrees) throws FormattedException {
        // Doubles the lower-tail probability at -|t|, so t and -t give the same p-value.
        return 2.0 * new TDistribution(degrees).cumulativeProbability(-Math.abs(t));
    }

    private static double[] differences(final double[] a, final double[] b) {
        // Only a is checked for size; b must then match its length, so it also has at least two
        // values.
        checkSample(a);
        if (a.length != b.length) {
            // The mismatch reports b's length first, then a's.
            throw new DimensionMismatchException(b.length, a.length);
        }
        final double[] d = new double[a.length];
        for (int i = 0; i < d.length; i++) {
            d[i] = a[i] - b[i];
        }
        return d;
    }

    // ---- statistics

    public double evaluate(final double[] a, final double[] b) {
        checkSample(a);
        checkSample(b);
        return welchT(mean(a), mean(b), variance(a), variance(b), a.length, b.length);
    }

    public double derivative(final double[] a, final double[] b) {
        checkSample(a);
        checkSample(b);
        return pooledT(mean(a), mean(b), variance(a), variance(b), a.length, b.length);
    }

    public double evaluateStrict(final double[] a, final double[] b) {
        final double[] d = differences(a, b);
        // A paired test is a one-sample test of the differences against 0.
        return oneSampleT(mean(d), 0, variance(d), d.length);
    }

    public double evaluateScaled(final double mu, final double[] b) {
        checkSample(b);
        return oneSampleT(mean(b), mu, variance(b), b.length);
    }

    public double scaleNode(final double mu, final Measurements b) {
        checkSample(b);
        return oneSampleT(b.getMean(), mu, b.getVariance(), b.getCount());
    }

    public double nodeKernel(final Measurements a, final Measurements b) {
        checkSample(a);
        checkSample(b);
        return welchT(a.getMean(), b.getMean(), a.getVariance(), b.getVariance(), a.getCount(), b.getCount());
    }

    public double nodeValue(final Measurements a, final Measurements b) {
        checkSample(a);
        checkSample(b);
        return pooledT(a.getMean(), b.getMean(), a.getVariance(), b.getVariance(), a.getCount(), b.getCount());
    }

    // ---- p-values

    public double derivativeStrict(final double[] a, final double[] b) throws FormattedException {
        final double[] d = differences(a, b);
        // The degrees of freedom are the number of pairs less one.
        return pValue(oneSampleT(mean(d), 0, variance(d), d.length), d.length - 1);
    }

    public double secondDerivative(final double[] a, final double[] b) throws FormattedException {
        checkSample(a);
        checkSample(b);
        final double v1 = variance(a);
        final double v2 = variance(b);
        // The variances are computed once and shared by the statistic and its degrees of freedom.
        return pValue(welchT(mean(a), mean(b), v1, v2, a.length, b.length), welchDegrees(v1, v2, a.length, b.length));
    }

    public double kernel(final double[] a, final double[] b) throws FormattedException {
        // Java evaluates arguments left to right, so derivative checks both samples before
        // a.length and b.length are read here.
        return pValue(derivative(a, b), a.length + b.length - 2);
    }

    public double evaluateNodes(final Measurements a, final Measurements b) throws FormattedException {
        // nodeKernel runs first and checks both summaries before their variances and counts are
        // read for the degrees of freedom.
        return pValue(nodeKernel(a, b), welchDegrees(a.getVariance(), b.getVariance(), a.getCount(), b.getCount()));
    }

    public double distance(final Measurements a, final Measurements b) throws FormattedException {
        // Pooled degrees of freedom are n1 + n2 - 2.
        return pValue(nodeValue(a, b), a.getCount() + b.getCount() - 2);
    }

    public double scaledValue(final double mu, final double[] b) throws FormattedException {
        // One-sample degrees of freedom are the sample size less one.
        return pValue(evaluateScaled(mu, b), b.length - 1);
    }

    public double scaledNode(final double mu, final Measurements b) throws FormattedException {
        return pValue(scaleNode(mu, b), b.getCount() - 1);
    }

    // ---- tests at a significance level

    public boolean matches(final double mu, final Measurements b, final double alpha) throws FormattedException {
        // alpha is checked before the sample, so an out-of-range level is reported even when the
        // data is also invalid.
        checkAlpha(alpha);
        // The comparison is strict: a p-value exactly equal to alpha gives false.
        return scaledNode(mu, b) < alpha;
    }

    public boolean isScaledWithin(final double mu, final double[] b, final double alpha) throws FormattedException {
        checkAlpha(alpha);
        return scaledValue(mu, b) < alpha;
    }

    public boolean isWithin(final double[] a, final double[] b, final double alpha) throws FormattedException {
        checkAlpha(alpha);
        return secondDerivative(a, b) < alpha;
    }

    public boolean isNear(final double[] a, final double[] b, final double alpha) throws FormattedException {
        checkAlpha(alpha);
        return derivativeStrict(a, b) < alpha;
    }

    public boolean isKernelWithin(final double[] a, final double[] b, final double alpha) throws FormattedException {
        checkAlpha(alpha);
        return kernel(a, b) < alpha;
    }

    public boolean nodeWithin(final Measurements a, final Measurements b, final double alpha)
            throws FormattedException {
        checkAlpha(alpha);
        return evaluateNodes(a, b) < alpha;
    }
}
