/*
 * Read-only view of a solver's state: iteration and evaluation counts, a Matrix5, and arrays such
 * as residuals and weights.
 */
package unnamed;

public interface SolverState
{
    double[] getActual();

    long getIterationCount();

    double[] getObservedCurves();

    double[] getResiduals();

    double[] getWeights();

    double[] getEstimatedActual();

    double[] get2DPeakFittings();

    Matrix5 getMatrix();

    int getEvaluationCount();

    double[] getLowCropVC();

    double[] getUpCropVC();
}
