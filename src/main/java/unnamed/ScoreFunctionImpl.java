/*
 * Holds no state: each test pairs a method that builds the chi-square statistic from its arguments
 * with one that turns it into a p-value through upperTail, and a boolean method that checks alpha
 * before calling the p-value method. The statistic methods do all input checks, so the p-value
 * methods add only the degrees of freedom.
 */
package unnamed;

/**
 * Chi-square tests. Goodness of fit of observed counts to expected frequencies (scoreWeighted,
 * evaluateWeighted, isWithinTolerance), independence in a contingency table (scoreCounts,
 * computeMeasure, isConverged), and whether two sets of counts come from one distribution
 * (measureRaw, measure, isWithin). The evaluate/compute/measure methods give p-values; the
 * boolean ones tell whether the p-value is below the significance level (in (0, 0.5]).
 */
public class ScoreFunctionImpl implements DistanceMetric {

    /**
     * Runs before any counts are looked at, so an alpha of 0 or 0.6 throws even for valid data;
     * 0.05 and 0.5 pass.
     */
    private static void checkAlpha(final double alpha) {
        if (alpha <= 0 || alpha > 0.5) {
            throw ExceptionFactory.create(ErrorMessages4.SIGNIFICANCE_LEVEL_OUT_OF_RANGE, alpha, 0, 0.5);
        }
    }

    /** Upper tail of the chi-square distribution. */
    private static double upperTail(final double statistic, final double degrees) throws FormattedException {
        // A chi-square distribution with k degrees is a gamma one with shape k/2 and scale 2; a
        // statistic of 0 gives p = 1.
        return 1.0 - new GammaDistribution(degrees / 2.0, 2.0).cumulativeProbability(statistic);
    }

    /**
     * Zero counts pass; only negative ones throw.
     */
    private static void checkCounts(final long[] counts) {
        for (final long c : counts) {
            if (c < 0) {
                throw ExceptionFactory.create(ErrorMessages4.NEGATIVE_WEIGHT, c);
            }
        }
    }

    public double scoreWeighted(final double[] expected, final long[] observed) {
        // Equal lengths of one also throw, since the test needs at least two categories.
        if (expected.length < 2 || expected.length != observed.length) {
            throw new DimensionMismatchException(observed.length, expected.length);
        }
        checkCounts(observed);
        double sumExpected = 0;
        double sumObserved = 0;
        for (int i = 0; i < expected.length; i++) {
            if (expected[i] <= 0) {
                throw ExceptionFactory.create(ErrorMessages4.NOT_POSITIVE, expected[i]);
            }
            sumExpected += expected[i];
            sumObserved += observed[i];
        }
        // expected frequencies scaled to the observed total
        final double ratio = sumObserved / sumExpected;
        double sum = 0;
        for (int i = 0; i < expected.length; i++) {
            // Example: expected {1, 1}, observed {30, 10}: ratio 40/2 = 20, so e = 20 for each and
            // the sum is 100/20 + 100/20 = 10.
            final double e = ratio * expected[i];
            final double dev = observed[i] - e;
            sum += dev * dev / e;
        }
        return sum;
    }

    public double evaluateWeighted(final double[] expected, final long[] observed) throws FormattedException {
        // Categories minus one degrees of freedom: two categories give one.
        return upperTail(scoreWeighted(expected, observed), expected.length - 1);
    }

    public boolean isWithinTolerance(final double[] expected, final long[] observed, final double alpha)
            throws FormattedException {
        checkAlpha(alpha);
        // Strict comparison: a p-value equal to alpha is not below it.
        return evaluateWeighted(expected, observed) < alpha;
    }

    public double scoreCounts(final long[][] counts) {
        // Only the first row's width is checked here; the loop compares every other row with it.
        if (counts.length < 2 || counts[0].length < 2) {
            throw ExceptionFactory.create(ErrorMessages4.INSUFFICIENT_SAMPLES, counts.length, 2);
        }
        final int rows = counts.length;
        final int cols = counts[0].length;
        final double[] rowSums = new double[rows];
        final double[] colSums = new double[cols];
        double total = 0;
        for (int r = 0; r < rows; r++) {
            if (counts[r].length != cols) {
                throw new DimensionMismatchException(counts[r].length, cols);
            }
            checkCounts(counts[r]);
            for (int c = 0; c < cols; c++) {
                rowSums[r] += counts[r][c];
                colSums[c] += counts[r][c];
                total += counts[r][c];
            }
        }
        double sum = 0;
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                // Example: for {{10, 20}, {30, 40}} the row sums are 30 and 70, the column sums 40
                // and 60, the total 100, so cell [0][0] expects 30 × 40 / 100 = 12.
                final double e = rowSums[r] * colSums[c] / total;
                final double dev = counts[r][c] - e;
                sum += dev * dev / e;
            }
        }
        return sum;
    }

    public double computeMeasure(final long[][] counts) throws FormattedException {
        final double statistic = scoreCounts(counts);
        // Degrees are (rows − 1)(columns − 1), taken in double: a 2×3 table gives 2.
        return upperTail(statistic, (counts.length - 1.0) * (counts[0].length - 1.0));
    }

    public boolean isConverged(final long[][] counts, final double alpha) throws FormattedException {
        checkAlpha(alpha);
        return computeMeasure(counts) < alpha;
    }

    public double measureRaw(final long[] first, final long[] second) {
        if (first.length < 2 || first.length != second.length) {
            throw new DimensionMismatchException(second.length, first.length);
        }
        checkCounts(first);
        checkCounts(second);
        long sum1 = 0;
        long sum2 = 0;
        for (int i = 0; i < first.length; i++) {
            sum1 += first[i];
            sum2 += second[i];
        }
        // An all-zero set has no total to weigh against, so the test stops here.
        if (sum1 == 0 || sum2 == 0) {
            throw ExceptionFactory.create(ErrorMessages4.INSUFFICIENT_SAMPLES, Math.min(sum1, sum2), 1);
        }
        // the two sets are weighed to the same total where their totals differ
        final double weight = Math.sqrt((double) sum1 / (double) sum2);
        double sum = 0;
        for (int i = 0; i < first.length; i++) {
            // Both counts zero would make the divisor first[i] + second[i] zero.
            if (first[i] == 0 && second[i] == 0) {
                throw ExceptionFactory.create(ErrorMessages4.INSUFFICIENT_SAMPLES, 0, i);
            }
            // Example: totals 40 and 10 give weight 2, so counts 20 and 5 give 20/2 − 5×2 = 0;
            // equal totals skip the weighting.
            final double dev = (sum1 == sum2) ? first[i] - second[i] : first[i] / weight - second[i] * weight;
            sum += dev * dev / (first[i] + second[i]);
        }
        return sum;
    }

    public double measure(final long[] first, final long[] second) throws FormattedException {
        // Degrees are categories minus one, as in evaluateWeighted.
        return upperTail(measureRaw(first, second), first.length - 1);
    }

    public boolean isWithin(final long[] first, final long[] second, final double alpha) throws FormattedException {
        checkAlpha(alpha);
        return measure(first, second) < alpha;
    }
}
