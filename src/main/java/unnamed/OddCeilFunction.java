/*
 * Rounds the magnitude of a double up to an odd integer and keeps the sign, so 2.0 and 2.5 give 3,
 * 3.0 stays 3, -2.5 gives -3 and zero gives 1.
 */
package unnamed;

public final class OddCeilFunction extends DoubleFunction2 {
	private static final long SERIAL_VERSION_UID = -2L;

	@Override
	public double apply(double value) {
		if (value == 0) {
			return 1;
		}

		if (value > 0) {
			return nextOdd(value);
		}

		return -nextOdd(-value);
	}

	private static long nextOdd(double value) {
		double d = value + 1;
		long daddy = (long) d;
		long nextEven = daddy & ~1;
		if (nextEven == d) {
			return nextEven - 1;
		}

		return nextEven + 1;
	}
}
