package unnamed;

import java.util.Iterator;

/**
 * This class implements implicit integrators for Ordinary
 * Differential Equations.
 *
 */

public class AdamsMoultonIntegrator extends MultistepIntegrator {

    /** Name of integration scheme. */
    private static final String NAME = "Adams-Moulton";

    /**
     * Build an Adams-Moulton integrator with the given order and error control parameters.
     * @param nSteps number of steps of the method excluding the one being computed
     * @param minStep minimal step
     * @param maxStep maximal step
     * @param scalAbsoluteTolerance allowed absolute error
     * @param scalRelativeTolerance allowed relative error
     */
    public AdamsMoultonIntegrator(final int nSteps,
                                  final double minStep, final double maxStep,
                                  final double scalAbsoluteTolerance,
                                  final double scalRelativeTolerance)
        throws IllegalArgumentException {
        super(NAME, nSteps, nSteps + 1, minStep, maxStep,
              scalAbsoluteTolerance, scalRelativeTolerance);
    }

    /**
     * Build an Adams-Moulton integrator with the given order and error control parameters.
     * @param nSteps number of steps of the method excluding the one being computed
     * @param minStep minimal step
     * @param maxStep maximal step
     * @param vecAbsoluteTolerance allowed absolute error
     * @param vecRelativeTolerance allowed relative error
     */
    public AdamsMoultonIntegrator(final int nSteps,
                                  final double minStep, final double maxStep,
                                  final double[] vecAbsoluteTolerance,
                                  final double[] vecRelativeTolerance)
        throws IllegalArgumentException {
        super(NAME, nSteps, nSteps + 1, minStep, maxStep,
              vecAbsoluteTolerance, vecRelativeTolerance);
    }

    public double integrate(final OdeSystem equations,
                            final double t0, final double[] y0,
                            final double t, final double[] y)
        throws FormattedException3, FormattedException2 {

    	final int l = y0.length;
        checkInputs(equations, t0, y0, t, y);
        setEquations(equations);
        resetEvaluations();

        // integration direction
        final boolean dir = t > t0;

        // initialize working arrays
        if (y != y0) {
            System.arraycopy(y0, 0, y, 0, l);
        }
        final double[] e2Dot = new double[y0.length];
        double[] yWork = new double[y0.length];
        double[] yWM = new double[y0.length];
        DenseMatrix3 corrector = null;

        final StepInterpolator interpolator = new StepInterpolator();

        interpolator.reinitialize(y, dir);

        // initialize the step handlers
        Iterator handlers = stepHandlers.iterator();
        while (handlers.hasNext()) {
            StepHandler handler = (StepHandler) handlers.next();
            handler.reset();
        }
        setStateInitialized(false);
        start(t0, y, t);
        interpolator.reinitializeHistory(stepStart, this.stepSize, scaledDerivatives, historyMatrix);
        interpolator.storeTime(stepStart);

        double hNew = this.stepSize;
        interpolator.rescale(hNew);
        lastStep = false;

        // main integration loop
        do {
            double error = 10;
            // correct the predicted state array, estimate the error and modify step
            while (error >= 1.0) {

            	// value of the predicted state
                this.stepSize = hNew;
                final double nextT = stepStart + this.stepSize;
                interpolator.setInterpolatedTime(nextT);
                System.arraycopy(interpolator.getInterpolatedState(), 0, yWork, 0, y0.length);

            	//  evaluate this predicted state at end of step
                computeDerivatives(nextT, yWork, e2Dot);
                for( int i=0; i<y0.length; i++) {
                	yWM[i] = this.stepSize * e2Dot[i];
                }
                corrector = predictMatrix(historyMatrix);
                updateMatrix(scaledDerivatives, yWM, corrector);
                error = corrector .walk(new OptimizerState (this,y,yWM,yWork));
                
                if (error >= 1.0) {
                    // reject the step and attempt to reduce error by stepsize control
                    final double factor = stepFactor(error);
                    hNew = filterStep(this.stepSize * factor,
                                                 dir, false);
                    interpolator.rescale(hNew);
                }
            }

            // derivative of state at the end of the step with the corrected state
            final double nextT = stepStart + this.stepSize;
            computeDerivatives(nextT, yWork, e2Dot);
            double[] corrS = new double[y0.length];
            for( int i=0; i<y0.length; i++) {
            	corrS[i] = this.stepSize * e2Dot[i];
            }
            updateMatrix(yWM, corrS, corrector);

            // update states with the corrected state
            System.arraycopy(yWork, 0, y, 0, l);
            interpolator.reinitializeHistory(nextT, this.stepSize, corrS, corrector);
            interpolator.storeTime(stepStart);
            interpolator.shift();
            interpolator.storeTime(nextT);

            stepStart = acceptStep(interpolator, y, e2Dot, t);
            scaledDerivatives = corrS;
            historyMatrix = corrector;
            
            if (!lastStep) {
                interpolator.storeTime(stepStart);
                if (resetOccurred) {
                	start(stepStart, y, t);
                    interpolator.reinitializeHistory(stepStart, this.stepSize, scaledDerivatives, historyMatrix);
                }

                // trigger stepsize control
                final double factor = stepFactor(error);
                final double scaledH2 = this.stepSize * factor;
                final double nextT2 = stepStart + scaledH2;
                final boolean nextIsLast = dir ? (nextT2 >= t) : (nextT2 <= t);
                hNew = filterStep(scaledH2, dir, nextIsLast);
                final double filteredNextT = stepStart + hNew;
                final boolean filteredNextIsLast = dir ? (filteredNextT >= t) : (filteredNextT <= t);
                if (filteredNextIsLast) {
                    hNew = t - stepStart;
                }
                interpolator.rescale(hNew);
            }

        } while (!lastStep);

        final double stopTime = stepStart;
        stepStart = Double.NaN;
        this.stepSize = Double.NaN;
        return stopTime;

    }
}
