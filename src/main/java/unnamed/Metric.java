package unnamed;

/**
 * Gives the squared length of a two-component vector.
 */
public interface Metric {
	/**
	 * The result is the squared length; the length itself is its square root.
	 */
	double squaredMagnitude(double a, double b);
}
