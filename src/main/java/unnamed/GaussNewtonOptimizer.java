/*
 * Fits the estimator's parameters by Gauss-Newton steps. Each pass builds weighted normal
 * equations from the measurements that are not ignored, solves them with an LU decomposition, adds
 * the solution to every estimate and recomputes the cost. Passes repeat until at least two cost
 * evaluations exist and either the cost change falls to cost times epsilon or the absolute cost
 * falls to tolerance.
 */
package unnamed;

import java.io.Serializable;

@Deprecated
public class GaussNewtonOptimizer extends AbstractEstimator implements Serializable {
    private static final long serialVersionUID = 5485001826076289109L;
    private static final double DEFAULT_EPSILON = 1e-06;
    private double epsilon = 1e-06;
    private static final double DEFAULT_TOLERANCE = 1e-06;
    private double tolerance = 1e-06;

    public GaussNewtonOptimizer() {
    }

    public GaussNewtonOptimizer(final int maxIter, final double tol, final double eps) {
        // Passes the iteration limit on as the cap on cost evaluations.
        this.setMaxCostEvaluations(maxIter);
        this.epsilon = eps;
        this.tolerance = tol;
    }

    public void setTolerance(final double tol) {
        this.tolerance = tol;
        return;
    }

    public void setEpsilon(final double eps) {
        this.epsilon = eps;
        return;
    }

    @Override
    public void optimize(final ComponentProvider problem) throws EstimationException {
        this.initializeEstimate(problem);
        double[] grad = new double[this.parameters.length];
        ArrayRealVector bDecrement = new ArrayRealVector(this.parameters.length);
        // The loop writes each measurement's terms into this array and then adds bDecrement, so it
        // relies on the two sharing storage.
        double[] bDecrementData = bDecrement.getDataRef();
        Matrix5 wGradGradT = MatrixFactory.createMatrix(this.parameters.length, this.parameters.length);
        double previousCost = Double.POSITIVE_INFINITY;
        do {
            this.incrementJacobianEvaluations();
            // accumulate the normal equations over all measurements that are not ignored
            NumericVector b = new ArrayRealVector(this.parameters.length);
            Matrix5 jTj = MatrixFactory.createMatrix(this.parameters.length, this.parameters.length);
            for (int l = 0; l < this.measurements.length; l++) {
                if (!this.measurements[l].isIgnored()) {
                    double weight = this.measurements[l].getWeight();
                    double residual = this.measurements[l].getResidual();
                    for (int i = 0; i < this.parameters.length; i++) {
                        grad[i] = this.measurements[l].getPartial(this.parameters[i]);
                        // Right-hand-side term for one measurement: weight times residual times
                        // partial derivative.
                        bDecrementData[i] = weight * residual * grad[i];
                    }

                    for (int i = 0; i < this.parameters.length; i++) {
                        double gradI = grad[i];
                        for (int j = 0; j < this.parameters.length; j++) {
                            // Every entry is overwritten for each measurement, so the reused
                            // matrix needs no clearing.
                            wGradGradT.setEntry(i, j, weight * gradI * grad[j]);
                        }
                    }

                    jTj = jTj.add(wGradGradT);
                    b = b.add(bDecrement);
                }
            }
            try {
                NumericVector dX = new LUDecomposition(jTj).getSolver().solve(b);
                for (int l = 0; l < this.parameters.length; l++) {
                    this.parameters[l].setEstimate(this.parameters[l].getEstimate() + dX.getEntry(l));
                }
            } catch (SingularMatrixException e) {
                // A singular normal matrix, for example when no measurement depends on some
                // parameter, ends the fit with an exception.
                throw new EstimationException(ErrorMessages4.SINGULAR_PROBLEM);
            }
            // Saved before updateResidualsAndCost so the loop test can compare costs; with a
            // previous cost of 100 and a new cost of 99.99999, the change of 1e-5 is below
            // 99.99999 times 1e-6, so the loop stops.
            previousCost = this.cost;
            this.updateResidualsAndCost();
            // stop once the cost has settled relative to its size or is small enough
        } while (this.getCostEvaluations() < 2 || MathUtil4.abs(previousCost - this.cost) > this.cost * this.epsilon && MathUtil4.abs(this.cost) > this.tolerance);
    }
}
