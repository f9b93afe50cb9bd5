/*
 * Binomial distribution over 0 to the number of trials, with a success probability in [0, 1]. Both
 * values are checked by private setters that the constructor and the deprecated setters share.
 * Point probabilities come from a log-space mass function that is exponentiated back. Cumulative
 * probabilities come from the regularized incomplete beta function. Quantile lookups special-case
 * p of 0 and 1 and otherwise defer to the superclass.
 */
package unnamed;

import java.io.Serializable;

public class BinomialDistribution extends DiscreteDistribution implements Measurable, Serializable {
	private static final long serialVersionUID = 6751309484392813623L;
	private int trials;
	private double probability;

	private void setTrials(int trials) {
		if (trials < 0) {
			throw LocalizedException2.create(ErrorMessages4.NEGATIVE_NUMBER_OF_TRIALS, trials);
		} else {
			this.trials = trials;
		}
	}

	@Deprecated
	public void setThreshold(double p) {
		this.setProbabilityChecked(p);
	}

	public double deltaAt(int value) {
		double result;

		if (value >= 0 && value <= this.trials) {
			// The mass is computed as a logarithm and then exponentiated, and the failure
			// probability is passed precomputed as 1 - p.
			result = MathUtil4.exp(BinomialMath.logPmf(value, this.trials, this.probability, 1.0D - this.probability));
		} else {
			result = 0.0D;
		}

		return result;
	}

	public int getSupportLowerBoundInt() {
		return 0;
	}

	public BinomialDistribution(int trials, double probability) {
		this.setTrials(trials);
		this.setProbabilityChecked(probability);
	}

	private void setProbabilityChecked(double probability) {
		// Both ends are inclusive, so 0 and 1 are accepted as probabilities.
		if (!(probability < 0.0D) && !(probability > 1.0D)) {
			this.probability = probability;
		} else {
			throw LocalizedException2.create(ErrorMessages4.PROBABILITY_OUT_OF_RANGE, probability, 0.0D, 1.0D);
		}
	}

	public int getUpperIndex(double p) {
		return this.trials;
	}

	public int getLowerIndex(double p) {
		return -1;
	}

	public int indexOf(double p) throws FormattedException {
		int i;

		// p = 0 maps to -1, just below the support, and p = 1 maps to Integer.MAX_VALUE rather
		// than to the trial count.
		if (p == 0.0D) {
			i = -1;
		} else if (p == 1.0D) {
			i = Integer.MAX_VALUE;
		} else {
			i = super.indexOf(p);
		}

		return i;
	}

	public int getCount() {
		return this.trials;
	}

	public int getNumberOfTrials() {
		return this.getCount();
	}

	public double getVariance() {
		double p = this.getThreshold();
		// Variance is n·p·(1-p); e.g. 10 trials at 0.3 gives 2.1.
		return (double) this.getCount() * p * (1.0D - p);
	}

	@Deprecated
	public void setCount(int count) {
		this.setTrials(count);
	}

	public double valueAt(int value) throws FormattedException {
		double result;
		if (value < 0) {
			result = 0.0D;
		} else if (value >= this.trials) {
			result = 1.0D;
		} else {
			// P(X <= k) = 1 - I_p(k+1, n-k); e.g. n = 4, k = 1 uses I_p(2, 3). Values k >= n were
			// already answered as 1, so the second beta argument stays positive.
			result = 1.0D - IncompleteBeta.regularizedBeta(this.getThreshold(),
					(double) value + 1.0D, (double) (this.trials - value));
		}
		return result;
	}

	public double getThreshold() {
		return this.probability;
	}

	public double getMean() {
		return (double) this.getCount() * this.getThreshold();
	}
}
