package unnamed;

import java.util.Random;

/**
 * The random values of a {@link RandomSource} drawn from {@link java.util.Random}.
 */
public class DefaultRandomSource implements RandomSource {

    private final Random random;

    public DefaultRandomSource() {
        this(new Random());
    }

    public DefaultRandomSource(Random random) {
        this.random = random;
    }

    /**
     * The log is zero or below, so a positive mean gives values of zero or more.
     */
    public double nextExponential(double mean) {
        // inverse of the distribution function on a value of (0, 1]
        return -mean * Math.log(1.0 - random.nextDouble());
    }

    /**
     * sigma is not checked; a negative value gives the same distribution.
     */
    public double nextGaussian(double mu, double sigma) {
        return sigma * random.nextGaussian() + mu;
    }

    public double nextUniform(double lower, double upper) {
        // nextDouble is in [0, 1): draw again on 0 so that the lower bound is left out
        double u = random.nextDouble();
        while (u <= 0.0) {
            u = random.nextDouble();
        }
        // u is in (0, 1), so the result lies strictly between lower and upper when lower < upper.
        return lower + u * (upper - lower);
    }
}
