package unnamed;

/**
 * Reduces a sample of points to one number.
 */
public interface SampleAccumulator {

	/**
	 * The array is passed as is, so an implementation that changes it changes the caller's array.
	 */
	double value(double[] sample) throws FilterException;
}
