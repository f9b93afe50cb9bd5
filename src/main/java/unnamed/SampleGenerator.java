package unnamed;

import java.util.Random;

/**
 * Draws random values of a discrete distribution by inverting its cumulative probabilities.
 */
public class SampleGenerator extends Random {

    public int sample(DiscreteDistribution distribution) throws FormattedException {
        // If P(X <= x) is already 1, x is the largest value and is kept.
        int x = distribution.indexOf(nextDouble());
        // indexOf gives the largest x with P(X <= x) <= p: the drawn value is the next one
        return distribution.valueAt(x) == 1.0 ? x : x + 1;
    }
}
