package unnamed;

/**
 * Implements a <i>natural cubic spline</i> method for interpolating y values.
 */
public class NaturalSplineInterpolator implements Interpolator2
{

	/**
	 * Computes a natural cubic spline interpolation for the data set.
	 *
	 * @param x the arguments for the interpolation points
	 * @param yval the values for the interpolation points
	 * @return a function which interpolates the dataset
	 * @throws DimensionMismatchException if the arrays differ in length
	 * @throws TooSmallException if there
	 * is fewer than 3 data points
	 */
	public PiecewisePolynomialFunction interpolate(final double[] x, final double[] yval)
	{
		if (x.length != yval.length)
		{
			throw new DimensionMismatchException(x.length, yval.length);
		}
		if (x.length < 3)
		{
			throw new TooSmallException(ErrorFormats.TOO_FEW_POINTS, x.length, 3, true);
		}
		// Number of intervals. The number of data points is n + 1.
		final int n = x.length - 1;
		MathUtil3.checkOrder(x, BoundType.INCREASING, true);
		// Differences between knot points
		final double h[] = new double[n];
		for (int i = 0; i < n; i++)
		{
			h[i] = x[i + 1] - x[i];
		}
		final double mu[] = new double[n];
		final double z[] = new double[n + 1];
		mu[0] = 0d;
		z[0] = 0d;
		double g;

		for (int i = 1; i < n; i++)
		{
			g = 2.0d * (x[i + 1] - x[i - 1]) - h[i - 1] * mu[i - 1];
			mu[i] = h[i] / g;
			z[i] = (3.0d * (yval[i + 1] * h[i - 1] - yval[i] * (x[i + 1] - x[i - 1])
							+ yval[i - 1] * h[i]) / (h[i - 1] * h[i])
					- h[i - 1] * z[i - 1]) / g;
		}

		// cubic spline coefficients -- b is linear, c quadratic, d is cubic
		final double b[] = new double[n];
		final double c[] = new double[n + 1];
		final double d[] = new double[n];

		z[n] = 0d;
		c[n] = 0d;

		for (int j = n - 1; j >= 0; j--)
		{
			c[j] = z[j] - mu[j] * c[j + 1];
			b[j] = (yval[j + 1] - yval[j]) / h[j] - h[j] * (c[j + 1] + 2.0 * c[j]) / 3.0;
			d[j] = (c[j + 1] - c[j]) / (3.0 * h[j]);
		}

		final PolynomialPiece polynomials[] = new PolynomialPiece[n];
		final double coefficients[] = new double[4];
		for (int i = 0; i < n; i++)
		{
			coefficients[0] = yval[i];
			coefficients[1] = b[i];
			coefficients[2] = c[i];
			coefficients[3] = d[i];
			polynomials[i] = new PolynomialPiece(coefficients);
		}
		return new PiecewisePolynomialFunction(x, polynomials);
	}
}
