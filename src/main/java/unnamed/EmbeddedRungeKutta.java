/*
 * Integrates an ODE system with an explicit embedded Runge-Kutta scheme and an adaptive step size.
 * Subclasses supply the order and combineStages, which returns the scaled error of a trial step;
 * the constructor receives the tableau's nodes, stage coefficients and final weights. integrate
 * computes the stages and retries a step with a smaller size until the error falls below 1. It
 * then hands the accepted step to acceptStep and sizes the next step from that same error. With
 * firstSameAsLast, the last stage of an accepted step is reused as the first stage of the next.
 */
package unnamed;

import java.util.Iterator;

public abstract class EmbeddedRungeKutta extends AdaptiveStepIntegrator {

	private final boolean firstSameAsLast;

	/**
	 * The times of stages 2..n as fractions of the step. The stage count is nodes.length + 1, and
	 * stageCoefficients and finalWeights must match it.
	 */
	private final double[] nodes;

	private final double[][] stageCoefficients;

	private final double[] finalWeights;

	/**
	 * Equals -1/order, so the step factor grows as error^(-1/order); for order 5, an error of 32
	 * gives 32^-0.2 = 0.5 before scaling.
	 */
	private final double stepExponent;

	/**
	 * Lower bound on the step-size factor, 0.2 by default, so one rejection shrinks the step at
	 * most fivefold before clampStep.
	 */
	private double safetyFactor;

	private final AbstractStepper stepperFactory;

	public double getSafetyFactor() {
		return safetyFactor;
	}

	public abstract int getOrder();

	public double getMaxGrowth() {
		return maxGrowth;
	}

	public abstract double combineStages(double[][] stages, double[] state, double[] scratch, double stepSize);

	/**
	 * Upper bound on the step-size factor, 10 by default.
	 */
	private double maxGrowth;

	/**
	 * Multiplier applied to error^stepExponent, 0.9 by default.
	 */
	private double stepScale;

	public double getStepScale() {
		return stepScale;
	}

	public void setStepScale(double stepScale) {
		this.stepScale = stepScale;
	}

	public void setSafetyFactor(double safetyFactor) {
		this.safetyFactor = safetyFactor;
	}

	public void setMaxGrowth(double maxGrowth) {
		this.maxGrowth = maxGrowth;
	}

	public EmbeddedRungeKutta(String name, boolean firstSameAsLast, double[] nodes, double[][] coefficients, double[] weights, AbstractStepper stepperFactory, double minStep, double maxStep,
			double[] absTolerance, double[] relTolerance) {
		super(name, minStep, maxStep, absTolerance, relTolerance);
		this.firstSameAsLast = firstSameAsLast;
		this.nodes = nodes;
		this.stageCoefficients = coefficients;
		this.finalWeights = weights;
		this.stepperFactory = stepperFactory;

		// getOrder is abstract and is called from the constructor, so a subclass must return its
		// order without relying on its own fields, which are not yet set at this point.
		stepExponent = -1.0 / getOrder();

		setStepScale(0.9);
		setSafetyFactor(0.2);
		setMaxGrowth(10.0);
	}

	public EmbeddedRungeKutta(String name, boolean firstSameAsLast, double[] nodes, double[][] coefficients, double[] weights, AbstractStepper stepperFactory, double minStep, double maxStep,
			double absTolerance, double relTolerance) {
		super(name, minStep, maxStep, absTolerance, relTolerance);
		this.firstSameAsLast = firstSameAsLast;
		this.nodes = nodes;
		this.stageCoefficients = coefficients;
		this.finalWeights = weights;
		this.stepperFactory = stepperFactory;

		stepExponent = -1.0 / getOrder();

		setStepScale(0.9);
		setSafetyFactor(0.2);
		setMaxGrowth(10.0);
	}

	@Override
	public double integrate(OdeSystem pair, double t0, double[] y0, double t, double[] y) throws FormattedException3, FormattedException2 {
		verifyInputs(pair, t0, y0, t, y);
		prepareSystem(pair);
		resetInternalState();

		boolean forward = t > t0;
		int stageCount = nodes.length + 1;
		// stages[j] holds the derivative at stage j. scratch first holds each intermediate state
		// and then the candidate solution.
		double[][] stages = new double[stageCount][y0.length];
		double[] scratch = new double[y0.length];
		double[] lastStage = new double[y0.length];

		// y may be the same array as y0, in which case it is updated in place.
		if (y != y0) {
			System.arraycopy(y0, 0, y, 0, y0.length);
		}

		BaseSpline interpolator;
		// A copy of the prototype stepper is set up on the same scratch and stages arrays, so it
		// sees every stage as it is computed; otherwise a DummyInterpolator is used.
		if (isStepperReusable()) {
			AbstractStepper stepper = (AbstractStepper) stepperFactory.copy();
			stepper.setup(this, scratch, stages, forward);
			interpolator = stepper;
		} else {
			interpolator = new DummyInterpolator(scratch, stages[stageCount - 1], forward);
		}
		interpolator.setTime(t0);

		stepStart = t0;

		double h = 0;
		// Stays true until the first step size has been estimated; it forces the first derivative
		// evaluation and the call to estimateInitialStep.
		boolean handled = true;

		Iterator handlers = listeners.iterator();
		while (handlers.hasNext()) {
			StepHandler handler = (StepHandler) handlers.next();
			handler.reset();
		}
		setInitialized(false);

		finished = false;
		do {
			interpolator.startStep();

			// Starts above 1 so that at least one trial step runs.
			double error = 10.0;
			while (error >= 1.0) {
				// With firstSameAsLast, stage 0 after an accepted step is copied from the last
				// stage, so it is computed here only on the first step. On a rejected retry,
				// stepStart and y are unchanged, so the stage stays valid.
				if (handled || !firstSameAsLast) {
					computeDerivatives(stepStart, y, stages[0]);
				}

				if (handled) {
					double[] scale = new double[dimension];

					// The scale of each component is abs + rel*|y_i|, using either the scalar
					// tolerances or the per-component ones. For example, abs 1e-6, rel 1e-3 and
					// y_i = 2 give 0.002001.
					if (absTolerances == null) {
						for (int i = 0; i < scale.length; i++) {
							scale[i] = absTolerance + relTolerance * MathUtil4.abs(y[i]);
						}
					} else {
						for (int i = 0; i < scale.length; i++) {
							scale[i] = absTolerances[i] + relTolerances[i] * MathUtil4.abs(y[i]);
						}
					}

					h = estimateInitialStep(pair, forward, getOrder(), scale, stepStart, y, stages[0], scratch, stages[1]);
					handled = false;
				}

				stepSize = h;

				// Stage j takes the derivative at stepStart + nodes[j-1]*h, with state y + h *
				// (sum over k<j of stageCoefficients[j-1][k]*stages[k]).
				for (int j = 1; j < stageCount; j++) {
					for (int i = 0; i < y0.length; i++) {
						double sum = stageCoefficients[j - 1][0] * stages[0][i];
						for (int k = 1; k < j; k++) {
							sum += stageCoefficients[j - 1][k] * stages[k][i];
						}
						scratch[i] = y[i] + stepSize * sum;
					}

					computeDerivatives(stepStart + nodes[j - 1] * stepSize, scratch, stages[j]);
				}

				// The candidate solution is y + h * (sum over all stages of
				// finalWeights[j]*stages[j]).
				for (int i = 0; i < y0.length; i++) {
					double sum = finalWeights[0] * stages[0][i];
					for (int j = 1; j < stageCount; j++) {
						sum += finalWeights[j] * stages[j][i];
					}
					scratch[i] = y[i] + stepSize * sum;
				}

				error = combineStages(stages, y, scratch, stepSize);

				// On rejection the step shrinks by the bounded factor; for order 4, an error of 16
				// gives 0.9*16^-0.25 = 0.45.
				if (error >= 1.0) {
					double factor = MathUtil4.min(maxGrowth, MathUtil4.max(safetyFactor, stepScale * MathUtil4.pow(error, stepExponent)));
					double scaled = stepSize * factor;
					h = clampStep(scaled, forward, false);
				}
			}

			interpolator.setTime(stepStart + stepSize);
			// The candidate is copied into y only after acceptance. The last stage is saved for
			// acceptStep and for reuse under firstSameAsLast.
			System.arraycopy(scratch, 0, y, 0, y0.length);
			System.arraycopy(stages[stageCount - 1], 0, lastStage, 0, y0.length);

			// acceptStep returns the new stepStart. The loop ends only when finished becomes true,
			// and nothing in this method sets it after the start.
			stepStart = acceptStep(interpolator, y, lastStage, t);

			if (!finished) {
				interpolator.setTime(stepStart);

				if (firstSameAsLast) {
					System.arraycopy(lastStage, 0, stages[0], 0, y0.length);
				}

				// The accepted error is below 1, so this factor grows the step; for order 5, an
				// error of 0.01 gives 0.9*0.01^-0.2, about 2.26, capped at maxGrowth.
				double factor = MathUtil4.min(maxGrowth, MathUtil4.max(safetyFactor, stepScale * MathUtil4.pow(error, stepExponent)));
				double scaled = stepSize * factor;
				double next = stepStart + scaled;
				boolean nextIsLast = forward ? next >= t : next <= t;
				h = clampStep(scaled, forward, nextIsLast);

				// Shorten the step so that it ends exactly at the target time.
				double end = stepStart + h;
				// If the step would reach or pass t, it is cut so that it ends exactly at t.
				boolean reachesTarget = forward ? end >= t : end <= t;
				if (reachesTarget) {
					h = t - stepStart;
				}
			}
		} while (!finished);

		double result = stepStart;

		initialize();
		return result;
	}
}
