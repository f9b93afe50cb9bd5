package unnamed;

import java.io.Serializable;
import java.util.Random;

/**
 * Draws random values for the empirical distribution: normal values of a given mean and spread.
 */
public class DefaultSampler implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each sampler has its own unseeded generator.
     */
    private final Random random = new Random();

    /** A normal (Gaussian) value of the given mean and standard deviation. */
    public double nextGaussian(double mu, double sigma) {
        // Zero and negative sigma are rejected.
        if (sigma <= 0) {
            throw new IllegalArgumentException("sigma");
        }
        return sigma * random.nextGaussian() + mu;
    }
}
