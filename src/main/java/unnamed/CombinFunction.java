package unnamed;

/**
 * The number of ways to choose k items (second operand) from n (first operand);
 * both are cut to whole numbers. A negative operand or k above n is a number error.
 */
public final class CombinFunction extends BinaryNumericFunction {

	@Override
	public double apply(double a, double b) throws ParseFailure {
		long n = (long) a;
		long k = (long) b;
		if (n < 0 || k < 0 || k > n) {
			throw new ParseFailure(MarkerType2.WIDE);
		}
		// Uses the smaller of k and n-k to cut the loop: C(10,8) runs as C(10,2) = 10*9/(1*2) =
		// 45.
		k = Math.min(k, n - k);
		double result = 1;
		for (long i = 1; i <= k; i++) {
			result = result * (n - k + i) / i;
		}
		// Rounds off the drift of the double divisions.
		return Math.rint(result);
	}
}
