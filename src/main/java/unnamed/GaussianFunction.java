/*
 * Represents the curve offset + amplitude * exp(-(x - center)^2 / (2 sigma^2)), built from four
 * numbers given one by one or as an array, rejecting a zero sigma; getInner builds a
 * GaussianDerivative from amplitude, center and sigma.
 */
package unnamed;

import java.io.Serializable;

public class GaussianFunction implements Wrapper, Serializable {
	private final double offset;
	private final double sigma;
	private static final long serialVersionUID = -3195385616125629512L;
	private final double center;
	private final double amplitude;

	/**
	 * Arguments are stored by position as offset, amplitude, center and sigma, whatever their
	 * parameter names say; a zero fourth argument throws ZeroIntegerParam.
	 */
	public GaussianFunction(double normalization, double mean, double sigma, double covariance) {
		if (covariance == 0)
			throw new ZeroIntegerParam();
		this.offset = normalization;
		this.amplitude = mean;
		this.center = sigma;
		this.sigma = covariance;
	}

	public double getAmplitude() {
		return amplitude;
	}

	public double getOffset() {
		return offset;
	}

	public Filter getInner() {
		return new GaussianDerivative(amplitude, center, sigma);
	}

	public double evaluate(double x) {
		double x_mc = x - center;
		// For example, offset 1, amplitude 2, center 0 and sigma 1 give 1 + 2 * exp(0) = 3 at x =
		// 0.
		return offset + amplitude * Math.exp(-x_mc * x_mc / (2 * (sigma * sigma)));
	}

	public GaussianFunction(double[] data) {
		if (data == null)
			throw new DefaultView(ErrorMessages4.NULL_INPUT);
		if (data.length != 4)
			throw new IntPairException(4, data.length);
		if (data[3] == 0)
			throw new ZeroIntegerParam();
		this.offset = data[0];
		this.amplitude = data[1];
		this.center = data[2];
		this.sigma = data[3];

	}

	public double getSigma() {
		return sigma;
	}

	public double getCenter() {
		return center;
	}
}
