package unnamed;

/**
 * Number helpers.
 */
public final class Numbers {

	private Numbers() {
	}

	/**
	 * Logarithm to base 10.
	 */
	public static double evaluate(double x) {
		// Zero gives negative infinity and a negative number gives NaN, with no exception.
		return Math.log10(x);
	}
}
