package unnamed;

/**
 * A distribution of a real random variable.
 */
public interface ContinuousDistribution {

    /** P(X <= x). */
    double cumulativeProbability(double x) throws FormattedException;
}
