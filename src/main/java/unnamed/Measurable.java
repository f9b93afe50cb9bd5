package unnamed;

public interface Measurable extends
		Property2
{

	/**
	 * Returns the count.
	 * @return the count
	 */
	int getCount();


	/**
	 * Returns the threshold.
	 *
	 * @return the threshold
	 */
	double getThreshold();

	/**
	 * Sets the count.
	 * 
	 * @param count new count
	 */
	@Deprecated
	void setCount(int count);
	/**
	 * Sets the threshold.
	 * 
	 * @param threshold new threshold
	 */
	@Deprecated
	void setThreshold(double threshold);
}
