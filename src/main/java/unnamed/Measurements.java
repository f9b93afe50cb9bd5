package unnamed;

/**
 * Value distributions
 *
 */
public interface Measurements {

	/**
	 * Gets the mean value
	 * @return The mean
	 */
	public abstract double getMean();

	/**
	 * Gets the median value
	 * @return The median
	 */
	public abstract double getMedian();

	/**
	 * Gets the max value
	 * @return The max
	 */
	public abstract double getMax();

	/**
	 * Gets the min value
	 * @return The min
	 */
	public abstract double getMin();

	/**
	 * Gets the value difference
	 * @return The difference
	 */
	public abstract double getSpread();

	/**
	 * Gets the variance of the values
	 * @return The variance
	 */
	public abstract double getVariance();

	/**
	 * The number of values
	 * @return The count
	 */
	public abstract long getCount();
}
