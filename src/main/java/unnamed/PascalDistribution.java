package unnamed;

import java.io.Serializable;

public class PascalDistribution extends DiscreteDistribution
   implements DoubleAccessor2, Serializable {

	public PascalDistribution(int r, double p) {
		this.validateAndSet(r);
		this.validateAndSetProbability(p);
	}

	public double deltaAt(int x) {
		final double ret;
		if (x < 0) {
			ret = 0.0;
		} else {
			ret = MathUtil3.binomialCoefficient(x + numberOfSuccesses
					- 1, numberOfSuccesses - 1)
					* MathUtil4.pow(probabilityOfSuccess, numberOfSuccesses)
					* MathUtil4.pow(1.0 - probabilityOfSuccess, x);
		}
		return ret;
	}

	@Override
	public double valueAt(int x) throws FormattedException {
		final double ret;
		if (x < 0) {
			ret = 0.0;
		} else {
			ret = IncompleteBeta.regularizedBeta(probabilityOfSuccess,
					numberOfSuccesses, x + 1);
		}
		return ret;
	}

	@Override
	public int getLowerIndex(double p) {
		return -1;
	}

	@Override
	public int getUpperIndex(double p) {
		return Integer.MAX_VALUE - 1;
	}

	public double getMean() {
		final double p = getProbabilityOfSuccess();
		final double r = getNumberOfSuccesses();
		return (r * (1 - p)) / p;
	}

	public double getVariance() {
		final double p = getProbabilityOfSuccess();
		final double r = getNumberOfSuccesses();
		return (r * (1.0 - p)) / (p * p);
	}

	public int getLowerBound() {
		return 0;
	}

	public int getUpperBound() {
		return Integer.MAX_VALUE;
	}

	@Override
	public int indexOf(double p) throws FormattedException {
		final int ret;
		if (p == 0.0) {
			ret = -1; // Because valueAt(-1) = 0.0
		} else if (p == 1.0) {
			ret = Integer.MAX_VALUE; // Cannot allow MAX_VALUE + 1 because of
	                                  // overflow
		} else {
			ret = super.indexOf(p);
		}
		return ret;
	}

	public int getNumberOfSuccesses() {
		return numberOfSuccesses;
	}

	public double getProbabilityOfSuccess() {
		return probabilityOfSuccess;
	}

	/**
	 * Modify the number of successes.
	 *
	 * @param successes
	 *            the new number of successes.
	 */
	@Deprecated
	public void setNumberOfSuccesses(int successes) {
		validateAndSet(successes);
	}

	/**
	 * Validate the R (number of successes parameter) argument.
	 *
	 * @param r
	 *            the new value of R parameter.
	 *
	 * @throws IllegalArgumentException
	 *             if R is negative.
	 */
	private void validateAndSet(int r) {
		if (r < 0) {
			throw LocalizedException2.illegalArgument(
               LocalizedFormat.NEGATIVE_NUMBER_OF_SUCCESSES, r);
		}
		numberOfSuccesses = r;
	}

	/**
	 * Modify the success probability.
	 *
	 * @param p
	 *            the new success probability.
	 */
	@Deprecated
	public void setProbabilityOfSuccess(double p) {
		validateAndSetProbability(p);
	}

	/**
	 * Validate the P (probability of success parameter) argument.
	 *
	 * @param p
	 *            the new value of P parameter.
	 * @throws IllegalArgumentException
	 *             if P is not in the range [0,1].
	 */
	private void validateAndSetProbability(double p) {
		if (p < 0.0 || p > 1.0) {
			throw LocalizedException2.illegalArgument(
               LocalizedFormat.OUT_OF_RANGE_SIMPLE, p, 0.0,
                  1.0);
		}
		probabilityOfSuccess = p;
	}

	private double probabilityOfSuccess;

	private int numberOfSuccesses;

	private static final long serialVersionUID = 6751309484392813623L;

}
