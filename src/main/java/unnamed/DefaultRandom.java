package unnamed;

import java.util.Random;

/**
 * The random numbers of {@link java.util.Random} as a {@link RandomGenerator}.
 */
public class DefaultRandom extends Random implements RandomGenerator {

	private static final long serialVersionUID = 1L;

	public DefaultRandom() {
		super();
	}

	/**
	 * The same seed gives the same sequence of values.
	 */
	public DefaultRandom(long seed) {
		super(seed);
	}
}
