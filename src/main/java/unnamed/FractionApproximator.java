/*
 * Converts a double to a Rational2 by a mediant search between two bracketing fractions, keeping
 * the candidate with the smallest error. Values at or beyond plus or minus Integer.MAX_VALUE clamp
 * to that bound over 1, zero gives 0/1, and negatives are solved on their absolute value and
 * negated at the end.
 */
package unnamed;

public abstract class FractionApproximator extends Number {
	private static final double EPSILON = 10E-09;

	public static final Rational2 toFraction(double d) {
		if (d >= Integer.MAX_VALUE) {
			return new Rational2(Integer.MAX_VALUE, 1);
		} else if (d <= -Integer.MAX_VALUE) {
			return new Rational2(-Integer.MAX_VALUE, 1);
		} else {
			boolean flag = false;

			if (d < 0) {
				flag = true;
				d = Math.abs(d);
			}

			if (d == 0) {
				return new Rational2(0, 1);
			}

			int i;
			Rational2 fraction;
			Rational2 fraction1;
			// For d >= 1 the start brackets are the integers around it, so 3.0 gives 2/1 and 3/1.
			// For d < 1 they are unit fractions, so 0.75 gives 1/2 and 1/1.
			if (d >= 1) {
				i = (int) d;

				if (i < d) {
					fraction = new Rational2(i, 1);
					fraction1 = new Rational2(i + 1, 1);
				} else {
					fraction = new Rational2(i - 1, 1);
					fraction1 = new Rational2(i, 1);
				}
			} else {
				i = (int) (1 / d);
				if (1.0 / i < d) {
					fraction = new Rational2(1, i);
					fraction1 = new Rational2(1, i - 1);
				} else {
					fraction = new Rational2(1, i + 1);
					fraction1 = new Rational2(1, i);
				}
			}

			Approximation approx1 = Approximation.of(fraction, d);
			Approximation approx2 = Approximation.of(fraction1, d);
			Approximation best;
			if (approx1.error < approx2.error) {
				best = approx1;
			} else {
				best = approx2;
			}

			int maxIterations = 100;
			int iter = 0;

			while (best.error > 10E-09 && iter < maxIterations) {
				// The sums are taken in long so that two int parts cannot overflow before
				// Rational2.of. For 0.75 the first mediant is 2/3, which lies below d and so
				// competes with the lower bound; the next is 3/4.
				long num = (long) approx1.fraction.getNumerator() + approx2.fraction.getNumerator();
				long den = (long) approx1.fraction.getDenominator() + approx2.fraction.getDenominator();
				Rational2 f = Rational2.of(num, den);

				Approximation candidate = Approximation.of(f, d);

				if (d < f.doubleValue()) {
					// The search stops when a mediant is no better than the bound it would
					// replace, or after 100 steps.
					if (approx2.error <= candidate.error) {
						break;
					}
					approx2 = candidate;
				} else {
					if (approx1.error <= candidate.error) {
						break;
					}
					approx1 = candidate;
				}

				if (candidate.error < best.error) {
					best = candidate;
				}

				iter++;
			}

			return flag ? best.fraction.negate() : best.fraction;
		}
	}
}
