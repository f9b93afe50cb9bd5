package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Compares numbers the way a spreadsheet shows them: to 15 significant digits.
 */
public final class NumberComparator {

	private static final MathContext PRECISION = new MathContext(15);

	private NumberComparator() {
	}

	/**
	 * @return negative, zero or positive as a is less than, equal to or greater than b
	 */
	public static int compare(double a, double b) {
		// This also makes 0.0 and -0.0 equal, which Double.compare would not.
		if (a == b) {
			return 0;
		}
		// BigDecimal cannot hold NaN or infinities. Double.compare puts NaN above all values,
		// infinities included.
		if (Double.isNaN(a) || Double.isNaN(b) || Double.isInfinite(a) || Double.isInfinite(b)) {
			return Double.compare(a, b);
		}
		// 0.1 + 0.2 and 0.3 both round to 0.300000000000000, so they compare equal.
		BigDecimal ra = new BigDecimal(a).round(PRECISION);
		BigDecimal rb = new BigDecimal(b).round(PRECISION);
		return ra.compareTo(rb);
	}
}
