/*
 * Estimates by forward differences the Jacobians of an ODE right-hand side with respect to state
 * and parameters. evaluate charges m + p evaluations to the counter, then perturbs each state
 * component by its step and each parameter by its scale. It recomputes through the ScalarSetter
 * into a scratch array and divides the change from the caller's yDot by the step size. derivatives
 * only delegates to the same function.
 */
package unnamed;

public class NumericJacobian implements CountableSolver {
	public final OptimizerWrapper counter;
	private final double[] point;
	private final double[] scratch;
	private final ScalarSetter function;
	private final double[] steps;
	private final double[] scales;

	public int dimension() {
		return function.getDimension();
	}

	public int getCount() {
		return function.getCount();
	}

	public void evaluate(double t, double[] y, double[] yDot, double[][] dFdY, double[][] dFdP) throws FormattedException3 {

		final int m = steps.length;
		final int p = scales.length;
		OptimizerWrapper.addEvaluations(counter, m + p);
		// The count is raised before this check, so a call that crosses the limit still adds its m
		// + p evaluations.
		if (OptimizerWrapper.evaluationsOf(counter) > OptimizerWrapper.maxEvaluationsOf(counter)) {
			throw new FormattedException3(new ErrorCodeException(OptimizerWrapper.maxEvaluationsOf(counter)));
		}

		// differentiation with respect to state variables
		for (int j = 0; j < m; ++j) {
			final double yJ = y[j];
			y[j] += steps[j];
			function.compute(t, y, scratch);
			for (int i = 0; i < m; ++i) {
				// yDot must hold f at the unperturbed y; with step 0.1 and a component moving from
				// 2.0 to 2.3, the entry is 3.
				dFdY[i][j] = (scratch[i] - yDot[i]) / steps[j];
			}
			y[j] = yJ;
		}

		// differentiation with respect to parameters
		for (int k = 0; k < p; ++k) {
			function.setValue(k, point[k] + scales[k]);
			function.compute(t, y, scratch);
			for (int i = 0; i < m; ++i) {
				dFdP[i][k] = (scratch[i] - yDot[i]) / scales[k];
			}
			// Resetting the parameter keeps each column a single-parameter difference.
			function.setValue(k, point[k]);
		}

	}

	public void derivatives(double t, double[] y, double[] yDot) throws FormattedException3 {
		function.compute(t, y, yDot);
	}

	public NumericJacobian(OptimizerWrapper counter, ScalarSetter function, double point[], double[] steps, double[] scales) {
		this.counter = counter;
		this.function = function;
		this.point = (double[]) point.clone();
		this.steps = (double[]) steps.clone();
		this.scales = (double[]) scales.clone();
		scratch = new double[function.getDimension()];
	}

}
