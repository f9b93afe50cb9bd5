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
}
