package unnamed;

/**
 * Utility class for interval bisect algorithm.  In order to find a given
 * value we recursively bisect a region on an integer line.  This class keeps
 * track of the low and high values of the region, allowing us to find the
 * new point for halving the region and modifying the low or high value
 * appropriately.
 */
public final class IntervalBisection {
	private int high;
	private int low = -1;

	/**
	 * Gets the high (top) value of the interval
	 * 
	 * @return high value
	 */
	public int getHigh() {
		return high;
	}

	/**
	 * Get the low (bottom) value of the interval
	 * 
	 * @return low value
	 */
	public int getLow() {
		return low;
	}

	/**
	 * Gets the midpoint of the interval
	 * 
	 * @return the midpoint, or -1 if the interval cannot be halved any further
	 */
	public int midpoint() {
		int diff = high - low;

		if (diff < 2)
			return -1;
		return low + diff / 2;
	}

	public IntervalBisection(int initialCount) {
		super();

		high = initialCount;
	}

	/**
	 * Set the high (top) or low (bottom) of the interval
	 * 
	 * @param val the integer value for the low or high interval value
	 * @param fTop true if setting the high interval value, false
	 *            otherwise
	 */
	public void setBound(int val, boolean fTop) {
		if (fTop) {
			high = val;
		} else {
			low = val;
		}
	}
}
