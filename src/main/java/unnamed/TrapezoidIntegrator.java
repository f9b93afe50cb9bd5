/*
 * Iterated trapezoid-rule integrator. Each stage halves the spacing and reuses the previous
 * estimate. integrate stops as soon as two successive estimates agree within either the relative
 * or the absolute accuracy. Stages share runningSum, so stage n must follow stage n - 1 on the
 * same function and bounds.
 */
package unnamed;

public class TrapezoidIntegrator extends BaseIntegrator {

	@Deprecated
	public TrapezoidIntegrator(Filter f) {
		super(f, 64);
	}

	public TrapezoidIntegrator() {
		super(64);
	}

	@Override
	public void validateParameters() throws IllegalArgumentException {
		super.validateParameters();
		// The cap of 64 bounds n in stage, where the point count is 1L << (n - 1).
		if (maximalIterations > 64) {
			throw LocalizedException2.illegalArgument(
               LocalizedFormat.INVALID_ITERATIONS_LIMITS, 0, 64);
		}
	}

	public double stage(Filter f, double min, double max, int n)
			throws FilterException {
		if (n == 0) {
			runningSum = 0.5 * (max - min) * (f.evaluate(min) + f.evaluate(max));
			return runningSum;
		}
		// Stage n adds 2^(n-1) midpoints of the previous intervals. For example, on [0, 1] stage 2
		// evaluates 0.25 and 0.75 with spacing 0.5.
		final long np = 1L << (n - 1);
		double sum = 0;
		final double spacing = (max - min) / np;
		double x = min + 0.5 * spacing;
		for (long i = 0; i < np; i++) {
			sum += f.evaluate(x);
			x += spacing;
		}
		// stage n has 2^(n-1) discrete points - endpoints are from stage 0
		runningSum = 0.5 * (runningSum + sum * spacing);
		return runningSum;
	}

	@Deprecated
	public double integrate(double min, double max)
			throws MaxIterationsException, FilterException,
            IllegalArgumentException {
		return integrate(function, min, max);
	}

	public double integrate(Filter f, double min, double max)
			throws MaxIterationsException, FilterException,
            IllegalArgumentException {
		reset();
		setBounds(min, max);
		validateParameters();
		double oldt = stage(f, min, max, 0);
		double t;
		for (int n = 1; n <= maximalIterations; n++) {
			t = stage(f, min, max, n);
			// Convergence is tested only from minimalIterations onward, by comparing each estimate
			// with the one before it.
			if (n >= minimalIterations) {
				double delta = MathUtil4.abs(oldt - t);
				double rLimit = relativeAccuracy
						* (MathUtil4.abs(oldt) + MathUtil4.abs(t)) * 0.5;
				if (delta <= rLimit || delta <= absoluteAccuracy) {
					storeResult(t, n);
					return result;
				}
			}
			oldt = t;
		}
		// Reached when all maximalIterations stages pass without meeting either tolerance.
		throw new MaxIterationsException(maximalIterations);
	}

	private double runningSum;

}
