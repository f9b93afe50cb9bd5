/*
 * Gamma distribution whose shape and scale must be strictly positive, checked by private setters
 * that the constructors and the deprecated setters share. The CDF uses the regularized lower
 * incomplete gamma at value/scale, and the density is computed directly from its formula.
 * Quantiles special-case 0 and 1 and otherwise defer to the superclass inverse. Hook methods
 * expose starting estimates, a smallest positive value and the accuracy given at construction.
 */
package unnamed;

import java.io.Serializable;

public class GammaDistribution extends AbstractDistribution2 implements ContinuousDistribution, Serializable {
	/**
	 * Accuracy used by the two-argument constructor.
	 */
	public static final double DEFAULT_EPSILON = 1.0E-9D;
	private static final long serialVersionUID = -3239549463135430361L;
	private final double inverseCumAccuracy;
	private double scale;
	private double shape;

	public double getShapeScaleAt(double p) {
		double x0;

		// For p < 0.5 the estimate is half the mean shape·scale, otherwise the mean itself; e.g.
		// shape 2 and scale 3 give 3 or 6.
		if (p < 0.5D) {
			x0 = this.shape * this.scale * 0.5D;
		} else {
			x0 = this.shape * this.scale;
		}

		return x0;
	}

	public GammaDistribution(double shape, double scale) {
		this(shape, scale, 1.0E-9D);
	}

	public double cumulativeProbability(double value) throws FormattedException {
		double result;

		if (value <= 0.0D) {
			result = 0.0D;
		} else {
			// P(X <= x) = P(shape, x/scale); e.g. shape 1 and scale 2 at x = 2 give 1 - e^-1,
			// about 0.632.
			result = Gamma.regularizedGammaP(this.shape, value / this.scale);
		}

		return result;
	}

	public double computeMean() {
		return this.getShape() * this.getScale();
	}

	public double getSupportLowerBound() {
		return 0.0D;
	}

	private void setShapeChecked(double shape) {
		if (shape <= 0.0D) {
			throw LocalizedException2.create(ErrorMessages4.NOT_POSITIVE_SHAPE, shape);
		} else {
			this.shape = shape;
		}
	}

	@Deprecated
	public void setShape(double shape) {
		this.setShapeChecked(shape);
	}

	public GammaDistribution(double shape, double scale, double epsilon) {
		this.setShapeChecked(shape);
		this.setScaleChecked(scale);
		this.inverseCumAccuracy = epsilon;
	}

	@Deprecated
	public double densityWrapped(Double x) {
		return this.density(x);
	}

	private void setScaleChecked(double scale) {
		if (scale <= 0.0D) {
			throw LocalizedException2.create(ErrorMessages4.NOT_POSITIVE_SCALE, scale);
		} else {
			this.scale = scale;
		}
	}

	@Deprecated
	public void setScale(double scale) {
		this.setScaleChecked(scale);
	}

	public double density(double x) {
		// The density is (x/θ)^(k-1)/θ · e^(-x/θ) / Γ(k), with Γ(k) taken as exp(logGamma); e.g.
		// shape 1 and scale 2 at x = 0 give 0.5.
		return x < 0.0D ? 0.0D :
				MathUtil4.pow(x / this.scale, this.shape - 1.0D) / this.scale
						* MathUtil4.exp(-x / this.scale) /
						MathUtil4.exp(Gamma.logGamma(this.shape));
	}

	public double getSupportUpperBound() {
		return Double.POSITIVE_INFINITY;
	}

	public double getVariance() {
		double s = this.getScale();
		// Variance is k·θ²; e.g. shape 2 and scale 3 give 18.
		return this.getShape() * s * s;
	}

	public double inverseCumulativeProbability(double p) throws FormattedException {
		double result;

		// The endpoints are answered directly: 0 is the support's lower bound, and p = 1 gives
		// positive infinity.
		if (p == 0.0D) {
			result = 0.0D;
		} else if (p == 1.0D) {
			result = Double.POSITIVE_INFINITY;
		} else {
			result = super.inverseCumulativeProbability(p);
		}

		return result;
	}

	public double getShape() {
		return this.shape;
	}

	public double getSmallestPositive(double p) {
		// 4.9E-324 is Double.MIN_VALUE, the smallest positive double, returned whatever p is.
		return 4.9E-324D;
	}

	public double getScale() {
		return this.scale;
	}

	public double getQuantileEstimate(double p) {
		double x0;

		// Below p = 0.5 the estimate is the mean; at or above it, Double.MAX_VALUE stands for an
		// unbounded upper end.
		if (p < 0.5D) {
			x0 = this.shape * this.scale;
		} else {
			x0 = Double.MAX_VALUE;
		}

		return x0;
	}

	public double getAccuracy() {
		return this.inverseCumAccuracy;
	}
}
