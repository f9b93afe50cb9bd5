package unnamed;

import java.io.Serializable;

public class SplineFactory implements Interpolator2, Serializable {

	public static final long serialVersionId = 3003707660147873733L;


	public SplineFunction createInterpolator(double[] x, double[] y) throws FormattedException {
		return new SplineFunction(x, y);
	}

	/**
	 * The pieces of the natural cubic spline through values[0..n] at unit spacing: piece i runs
	 * from values[i] to values[i + 1] as its parameter goes from 0 to 1.
	 */
	public static CubicSegment[] create(int n, float[] values) {
		float[] gamma = new float[n + 1];
		float[] delta = new float[n + 1];
		float[] slope = new float[n + 1];
		gamma[0] = 1.0f / 2.0f;
		for (int i = 1; i < n; i++) {
			gamma[i] = 1 / (4 - gamma[i - 1]);
		}
		gamma[n] = 1 / (2 - gamma[n - 1]);
		delta[0] = 3 * (values[1] - values[0]) * gamma[0];
		for (int i = 1; i < n; i++) {
			delta[i] = (3 * (values[i + 1] - values[i - 1]) - delta[i - 1]) * gamma[i];
		}
		delta[n] = (3 * (values[n] - values[n - 1]) - delta[n - 1]) * gamma[n];
		slope[n] = delta[n];
		for (int i = n - 1; i >= 0; i--) {
			slope[i] = delta[i] - gamma[i] * slope[i + 1];
		}
		CubicSegment[] pieces = new CubicSegment[n];
		for (int i = 0; i < n; i++) {
			pieces[i] = new CubicSegment(values[i], slope[i],
					3 * (values[i + 1] - values[i]) - 2 * slope[i] - slope[i + 1],
					2 * (values[i] - values[i + 1]) + slope[i] + slope[i + 1]);
		}
		return pieces;
	}

  
}
