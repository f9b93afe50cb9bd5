package unnamed;

/**
 * A source of pseudo-random numbers.
 */
public interface RandomGenerator {

    /** The next value, uniformly spread in [0, 1). */
    double nextDouble();

    /** The next value, uniformly spread in [0, n). */
    int nextInt(int n);
}
