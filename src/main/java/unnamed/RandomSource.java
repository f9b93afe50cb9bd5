package unnamed;

/**
 * Random values of the common distributions, as a value source draws them.
 */
public interface RandomSource {

    /** A value of the exponential distribution with the given mean. */
    double nextExponential(double mean);

    /** A value of the normal distribution with the given mean and standard deviation. */
    double nextGaussian(double mu, double sigma);

    /** A value drawn evenly from the open interval (lower, upper). */
    double nextUniform(double lower, double upper);
}
