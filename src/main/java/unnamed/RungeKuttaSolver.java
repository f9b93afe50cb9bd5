/*
 * Fixed-step explicit Runge-Kutta integrator defined by a Butcher tableau. nodes holds the stage
 * times after the first stage, butcherA the stage weights row by row, and butcherB the final
 * weights. integrate advances y from t0 toward t one step at a time and hands each step to
 * acceptStep through a step interpolator. It shortens the step that would overshoot t.
 */
package unnamed;

import java.util.Iterator;

public abstract class RungeKuttaSolver
        extends AbstractOptimizer {

    private final double[] nodes;
    private final double[][] butcherA;
    private final double[] butcherB;
    private final RungeKuttaInterpolator stepper;
    /**
     * Magnitude of the fixed step; the sign is chosen on each call from the direction of
     * integration.
     */
    private final double errorScale;

    public RungeKuttaSolver(String name,
                            double[] nodes,
                            double[][] a,
                            double[] b,
                            RungeKuttaInterpolator stepInterpolatorProto,
                            double errorScale) {
        super(name);
        this.nodes = nodes;
        this.butcherA = a;
        this.butcherB = b;
        this.stepper = stepInterpolatorProto;
        this.errorScale = MathUtil.abs(errorScale);
    }

    public double integrate(OdeSystem equations,
                            double t0,
                            double[] y0,
                            double t,
                            double[] y)
            throws FormattedException3,
            FormattedException2 {

        checkArguments(equations, t0, y0, t, y);
        setEquations(equations);
        resetEvaluations();

        final boolean forward = t > t0;
        // A tableau with n nodes has n + 1 stages, so butcherA needs n rows, with row s-1 holding
        // at least s weights, and butcherB needs n + 1 entries.
        final int stages = nodes.length + 1;

        // When y and y0 are the same array, the integration runs in place and the copy is skipped.
        if (y != y0) {
            System.arraycopy(y0, 0, y, 0, y0.length);
        }

        double[][] k = new double[stages][];

        for (int i = 0; i < stages; i++)
            k[i] = new double[y0.length];

        double[] tmp = new double[y0.length];
        double[] f = new double[y0.length];
        BaseSpline outputStepInterpolator = null;

        // Dense output uses a copy of the prototype interpolator, reinitialized with tmp and k.
        // Otherwise a DummyInterpolator is built on tmp and the last stage's derivative.
        if (needsDenseOutput()) {
            RungeKuttaInterpolator rkInterpolator = (RungeKuttaInterpolator) stepper.copy();
            rkInterpolator.reinitialize(this, tmp, k, forward);
            outputStepInterpolator = rkInterpolator;
        }
        else {
            outputStepInterpolator = new DummyInterpolator(tmp, k[stages - 1], forward);
        }

        outputStepInterpolator.storeTime(t0);
        stepStart = t0;
        this.stepSize = ((forward) ? errorScale : -errorScale);

        Iterator<StepHandler> it = eventStates.iterator();
        while (it.hasNext())
            it.next().reset();

        setInitialized(false);
        lastStep = false;

        // Repeats until lastStep becomes true; this method itself only clears it.
        do {
            outputStepInterpolator.shift();
            computeDerivatives(stepStart, y, k[0]);

            // Stage s evaluates the derivative at time stepStart + nodes[s-1]*h. Its state is y
            // plus h times the butcherA-weighted sum of stages 0 to s-1.
            for (int s = 1; s < stages; s++) {
                for (int d = 0; d < y0.length; d++) {
                    double ak = butcherA[s - 1][0] * k[0][d];

                    for (int l = 1; l < s; l++)
                        ak += butcherA[s - 1][l] * k[l][d];

                    tmp[d] = y[d] + this.stepSize * ak;
                }
                computeDerivatives(stepStart + nodes[s - 1] * this.stepSize, tmp, k[s]);
            }

            // tmp becomes the next state, y plus h times the butcherB-weighted sum of the stages.
            // It is copied into y only after the interpolator has stored the new end time.
            for (int d = 0; d < y0.length; d++) {
                double sum = butcherB[0] * k[0][d];

                for (int s = 1; s < stages; s++)
                    sum += butcherB[s] * k[s][d];

                tmp[d] = y[d] + this.stepSize * sum;
            }

            outputStepInterpolator.storeTime(stepStart + this.stepSize);

            System.arraycopy(tmp, 0, y, 0, y0.length);
            System.arraycopy(k[stages - 1], 0, f, 0, y0.length);

            stepStart = acceptStep(
                    outputStepInterpolator, y, f, t);

            // Clips the next step so it lands exactly on t. With t0 = 0, t = 1 and a step of 0.3,
            // the step from 0.9 would reach 1.2, so it is cut to 0.1.
            if (!lastStep) {
                outputStepInterpolator.storeTime(stepStart);
                double endT = stepStart + this.stepSize;
                boolean scale = ((forward) ? (endT >= t) : (endT <= t));

                if (scale) {
                    this.stepSize = t - stepStart;
                }
            }
        } while (!lastStep);

        double endTime = stepStart;
        // The step fields hold NaN outside a running integrate call.
        stepStart = Double.NaN;
        this.stepSize = Double.NaN;
        return endTime;
    }
}
