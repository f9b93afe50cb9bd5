package unnamed;

/**
 * A metric implementation calculating a magnitude without calculating the root.
 */

public final class SquaredMagnitude implements Metric {
	/**
	 * Returns {@code a^2 + b^2}
	 */
	@Override
	public double squaredMagnitude(final double a, final double b){
		return a*a + b*b;
	}
}
