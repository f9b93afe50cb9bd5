/*
 * Generalised least squares regression. update validates the data, loads y and X, and then stores
 * the covariance matrix W through setMatrix. getInverse computes W⁻¹ with an LU decomposition on
 * first use and caches it until setMatrix clears it. computeBeta, computeBetaVariance and
 * computeErrorVariance all build on that cached inverse.
 */
package unnamed;

/**
 * Least squares regression weighted by a covariance matrix whose inverse is
 * cached.
 */
public class LeastSquaresFit extends RegressionBase {

    private Matrix5 matrix;

    private Matrix5 inverse;

    @Override
    public Matrix5 computeBetaVariance() {
        Matrix5 inverse = getInverse();
        // Beta variance is (Xᵀ W⁻¹ X)⁻¹, inverted with an LU solver.
        return new LUDecomposition(
                xMatrix.transpose()
                        .multiply(inverse)
                        .multiply(xMatrix)
        ).getSolver().inverse();
    }

    public Matrix5 getInverse() {
        if (inverse == null) {
            this.inverse =
                    new LUDecomposition(
                            matrix
                    ).getSolver().inverse();
        }
        return inverse;
    }

    /**
     * The checks run before anything is loaded; setMatrix comes last so that the cached inverse is
     * reset for the new weights.
     */
    public void update(double[] target, double[][] design, double[][] weights) {
        checkSampleData(design, target);
        loadTargetData(target);
        loadDesignData(design);
        checkCovarianceData(design, weights);
        setMatrix(weights);
    }

    @Override
    public double computeErrorVariance() {
        Matrix3 p
                = computeResiduals();
        // The residuals r give rᵀ W⁻¹ r divided by the degrees of freedom; for example, 10 rows
        // and 3 columns divide by 7.
        return p.innerProduct(getInverse().operate(p))
                / (xMatrix.getRowCount() - xMatrix.getColumnCount());
    }

    /**
     * Stores the covariance matrix and clears the cached inverse.
     *
     * @param newMatrix Matrix to be set
     */
    public void setMatrix(double newMatrix[][]) {
        // Clearing the inverse forces the next getInverse call to invert the new matrix instead of
        // returning the old one.
        this.matrix = new DenseMatrix3(newMatrix);
        this.inverse = null;
    }

    @Override
    public Matrix3 computeBeta() {
        // (X^T W^-1 X)^-1 X^T W^-1 y
        Matrix5 inverse = getInverse();
        Matrix5 transposed = this.xMatrix.transpose();
        Matrix5 covariance = new LUDecomposition(
                transposed
                        .multiply(inverse)
                        .multiply(this.xMatrix)
        ).getSolver().inverse();

        return covariance
                .multiply(transposed)
                .multiply(inverse)
                .operate(yVector);
    }


}
