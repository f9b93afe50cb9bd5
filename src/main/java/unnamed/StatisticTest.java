package unnamed;

import java.util.Collection;

/**
 * A statistical test over several samples.
 */
public interface StatisticTest {

    /** The test statistic of the samples. */
    double computeStatistic(Collection<double[]> samples) throws IllegalArgumentException, FormattedException;

    /** The significance (p-value) of the samples' statistic. */
    double computePValue(Collection<double[]> samples) throws IllegalArgumentException, FormattedException;

    /** True if the null hypothesis can be rejected at the given significance level. */
    boolean rejectNullHypothesis(Collection<double[]> samples, double significanceLevel)
            throws IllegalArgumentException, FormattedException;

    /** Same as {@link #computeStatistic}. */
    default double ensembleDistance(Collection<double[]> samples) throws IllegalArgumentException, FormattedException {
        // An alias: it follows any override of computeStatistic, but overriding it alone makes the
        // two disagree.
        return computeStatistic(samples);
    }

    /** Same as {@link #computePValue}. */
    default double ensembleValue(Collection<double[]> samples) throws IllegalArgumentException, FormattedException {
        // Same rule as above, for computePValue.
        return computePValue(samples);
    }

    /** Same as {@link #rejectNullHypothesis}. */
    default boolean ensembleWithinThreshold(Collection<double[]> samples, double significanceLevel)
            throws IllegalArgumentException, FormattedException {
        // Same rule for rejectNullHypothesis; the significance level is passed through unchecked.
        return rejectNullHypothesis(samples, significanceLevel);
    }
}
