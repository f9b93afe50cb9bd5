/*
 * Student t distribution with a positive degrees-of-freedom value and an accuracy for numeric
 * inversion. density evaluates the pdf through log-gamma, and cumulativeProbability uses the
 * regularized incomplete beta. apply returns infinite tails for p of 0 and 1 and passes other p to
 * AbstractDistribution2. Mean and variance follow the degrees-of-freedom thresholds.
 */
package unnamed;

import java.io.Serializable;

public class TDistribution extends AbstractDistribution2 implements
		ValueHolder3, Serializable {

	private double degreesOfFreedom;
	private final double accuracy;
	private static final long serialVersionUID = -5852615386664158222L;

	@Override
	public double getInitialDomain(double x) {
		return 0;

	}

	public double variance() {
		double df = getValue();
		// For example, df 5 gives 5/3, df in (1,2] gives infinity, and df of 1 or less gives NaN.
		return df > 2.0 ? df / (df - 2.0) : df > 1.0 && df <= 2.0 ? Double.POSITIVE_INFINITY
				: Double.NaN;
	}

	@Override
	public double density(double x) {
		double n = degreesOfFreedom;
		double nPlus1Over2 = (n + 1) / 2;
		// Computed in log space as lnΓ((n+1)/2) − ½(ln π + ln n) − lnΓ(n/2) − (n+1)/2·ln(1+x²/n)
		// and exponentiated once, so large gamma values are never formed directly.
		return MathUtil4.exp(Gamma.logGamma(nPlus1Over2) - 0.5

		* (MathUtil4.log(Math.PI) + MathUtil4.log(n))

		- Gamma.logGamma(n / 2) - nPlus1Over2

		* MathUtil4.log(1 + x * x / n));
	}

	@Override
	public double apply(double p) throws FormattedException {
		// The support is unbounded, so the extreme probabilities map straight to infinities.
		if (p == 0.0)
			return Double.NEGATIVE_INFINITY;
		if (p == 1.0)
			return Double.POSITIVE_INFINITY;
		return super.apply(p);
	}

	public double mean() {
		double df = getValue();
		return df > 1.0 ? 0.0 : Double.NaN;
	}

	@Deprecated
	public void setValue(double value) {

		// Goes through the same positivity check as the constructor.
		this.setValidDegreesOfFreedom(value);
	}

	@Override
	public double upperBoundOf(double p) {
		// A finite search limit for inversion, unlike upperBound, which reports the true infinite
		// support.
		return Double.MAX_VALUE;
	}

	public double upperBound() {
		return Double.POSITIVE_INFINITY;
	}

	private void setValidDegreesOfFreedom(double degreesOfFreedom) {
		// Zero and negatives throw; NaN passes, because NaN <= 0 is false.
		if (degreesOfFreedom <= 0)
			throw LocalizedException2.create(
					ErrorMessages4.NOT_POSITIVE,
					Double.valueOf(degreesOfFreedom));
		this.degreesOfFreedom = degreesOfFreedom;
	}

	@Override
	public double lowerBoundOf(double p) {
		return -Double.MAX_VALUE;
	}

	public double cumulativeProbability(double dx) throws FormattedException {
		double ret;
		if (dx == 0) {
			ret = 0.5;
		} else {
			// The regularized beta at n/(n+x²) with parameters n/2 and 1/2 is the mass in both
			// tails beyond |x|, and half of it is one tail; for example, t=0.2 gives 0.1 for dx<0
			// and 0.9 for dx>0.
			double t = IncompleteBeta.regularizedBeta(degreesOfFreedom
					/ (degreesOfFreedom + (dx * dx)), 0.5 * degreesOfFreedom,
					0.5);

			if (dx < 0) {
				ret = 0.5 * t;
			} else {
				ret = 1.0 - 0.5 * t;
			}
		}

		return ret;
	}

	@Override
	public double getAccuracy() {
		return accuracy;
	}

	public static final double DEFAULT_EPSILON = 1e-9;

	public TDistribution(double degreesOfFreedom, double accuracy) {
		this.setValidDegreesOfFreedom(degreesOfFreedom);
		this.accuracy = accuracy;
	}

	public TDistribution(double degreesOfFreedom) {
		this(degreesOfFreedom, DEFAULT_EPSILON);
	}

	public double lowerBound() {
		return Double.NEGATIVE_INFINITY;
	}

	public double getValue() {
		return degreesOfFreedom;
	}

}
