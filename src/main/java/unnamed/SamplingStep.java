/*
 * On each step, samples the interpolator at t0 and at order equally spaced points after it, scales
 * every state by the step size, and passes them to the model's evaluateStep, storing the result as
 * the solution. It then always throws InterruptStep.
 */
package unnamed;

public class SamplingStep implements StepHandler {
	public final LinearDecayModel state;
	private final int dimension;

	public SamplingStep(LinearDecayModel state, int dimension) {
		this.state = state;
		this.dimension = dimension;
	}

	public void handleStep(Copyable interpolator, boolean isLast) throws FormattedException3 {

		final double t0 = interpolator.getStart();
		final double t = interpolator.getEnd();

		this.state.time = t0;
		// The interval is split into order + 1 parts; t0 = 0, t = 1 and order 3 give step 0.25 and
		// sample points 0.25, 0.5 and 0.75.
		this.state.step = (t - t0) / (LinearDecayModel.getOrder(this.state) + 1);

		interpolator.setPoint(t0);
		// Cloning makes the scaling below work on a copy and not on the array the interpolator
		// returned.
		this.state.gradient = interpolator.getState().clone();
		for (int i = 0; i < dimension; ++i) {
			this.state.gradient[i] *= this.state.step;
		}

		double[][] history = new double[LinearDecayModel.getOrder(this.state)][];
		for (int i = 1; i <= LinearDecayModel.getOrder(this.state); ++i) {
			interpolator.setPoint(t0 + (this.state.step * i));
			history[i - 1] = interpolator.getState().clone();
			for (int j = 0; j < dimension; ++j) {
				history[i - 1][j] *= this.state.step;
			}
		}

		this.state.solution = this.state.evaluateStep(this.state.gradient, history);

		throw new InterruptStep();
	}

	public void reset() {
	}

	public boolean isFinished() {
		return true;
	}
}
