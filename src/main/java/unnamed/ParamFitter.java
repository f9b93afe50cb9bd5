/*
 * Collects weighted samples and fits a three-parameter sinusoid to them. With no start point
 * given, fit() needs at least four samples and takes one from a CoefficientSolver's A, B and C.
 * That guess is stored, so later calls reuse it.
 */
package unnamed;

public class ParamFitter {
    private double[] initialGuess;
    private final SampleSet sampleSet;

    public SinusoidFunction fit() throws ConvergenceException {
        double[] ls;
        if (this.initialGuess == null) {
            Sample[] samples = this.sampleSet.getSampleArray();
            if (samples.length < 4) {
                throw new ConvergenceException(ErrorMessages4.INSUFFICIENT_SAMPLES, samples.length, 4);
            }
            CoefficientSolver lsq = new CoefficientSolver(samples);
            lsq.solve();
            this.initialGuess = new double[]{lsq.getCoefficientA(), lsq.getCoefficientB(), lsq.getCoefficientC()};
        }
        try {
            ls = this.sampleSet.fit(new SineModel(null), this.initialGuess);
            return new SinusoidFunction(ls[0], ls[1], ls[2]);
        } catch (FilterException e) {
            // Rethrown unchecked, so callers see only ConvergenceException as checked.
            throw new RuntimeException(e);
        }
    }

    public void setParameters(double t, double y, double weight) {
        // Argument order differs: addSample takes weight first.
        this.sampleSet.addSample(weight, t, y);
    }

    public ParamFitter(Fitter fitter) {
        this.sampleSet = new SampleSet(fitter);
        this.initialGuess = null;
    }

    public ParamFitter(Fitter fitter, double[] parameters) {
        this.sampleSet = new SampleSet(fitter);
        // Cloned so that later edits to the caller's array leave the guess unchanged.
        this.initialGuess = ((double[]) parameters.clone());
    }
}
