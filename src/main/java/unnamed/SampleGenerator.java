package unnamed;

import java.util.Random;

/**
 * Draws random values of a discrete distribution by inverting its cumulative probabilities.
 */
public class SampleGenerator extends Random {

    public int sample(DiscreteDistribution distribution) throws FormattedException {
        return distribution.indexOf(nextDouble());
    }
}
