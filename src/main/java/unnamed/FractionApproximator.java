package unnamed;

public abstract class FractionApproximator extends Number {
	private static final double EPSILON = 10E-09;

	public static final Fraction toFraction(double d) {
		if (d >= Integer.MAX_VALUE) {
			return new Fraction(Integer.MAX_VALUE, 1);
		} else if (d <= -Integer.MAX_VALUE) {
			return new Fraction(-Integer.MAX_VALUE, 1);
		} else {
			boolean flag = false;

			if (d < 0) {
				flag = true;
				d = Math.abs(d);
			}

			if (d == 0) {
				return new Fraction(0, 1);
			}

			int i;
			Fraction fraction;
			Fraction fraction1;
			if (d >= 1) {
				i = (int) d;

				if (i < d) {
					fraction = new Fraction(i, 1);
					fraction1 = new Fraction(i + 1, 1);
				} else {
					fraction = new Fraction(i - 1, 1);
					fraction1 = new Fraction(i, 1);
				}
			} else {
				i = (int) (1 / d);
				if (1.0 / i < d) {
					fraction = new Fraction(1, i);
					fraction1 = new Fraction(1, i - 1);
				} else {
					fraction = new Fraction(1, i + 1);
					fraction1 = new Fraction(1, i);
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
				long num = (long) approx1.fraction.numerator + approx2.fraction.numerator;
				long den = (long) approx1.fraction.denominator + approx2.fraction.denominator;
				Fraction f = Fraction.of(num, den);

				Approximation candidate = Approximation.of(f, d);

				if (d < f.doubleValue()) {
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
