package unnamed;

public class GaussNewtonFitter extends AbstractLeastSquaresOptimizer {
  private final boolean useDirectSolver;

  @Override 
  public DoubleArrayPair doOptimize() throws TooManyEvaluationsException, OptimizationException2, FilterException, IllegalArgumentException { 
    DoubleArrayPair current = null;
    boolean converged = false;
    do {
      // Increment evaluation count
      incrementEvaluationsCount();

      // Compute objective function values and Jacobian for current
      // solution.
      DoubleArrayPair previous = current;
      computeResiduals();
      computeJacobian();
      current = new DoubleArrayPair(startPoint, modelValues);

      // Building the system of linear equations:
      //  Jacobian^T . weight . Jacobian . delta = Jacobian^T . weight . residuals
      final double[] bTb = new double[parameterCount];
      final double[][] JTJ = new double[parameterCount][parameterCount];

      for( int i = 0; i < observationCount; i++) {
        final double[] grad = jacobian[i];
        final double weightedResidual = weights[i] * (modelValues[i] - target[i]);
        // Compute Jacobian^T.(weight.residuals):
        for(int k=0; k < parameterCount; k++) {
          bTb[k] += weightedResidual * grad[k];
        }
        // Add the partial derivatives of the current row to the sum
        for(int k=0; k<parameterCount; k++) {
          final double[] ak = JTJ[k];
          for(int l=0; l<parameterCount; l++) {
            ak[l] += weights[i] * grad[k] * grad[l];
          }
        }
      }
      try {
        // Solve the linear system to obtain the delta.
        final Matrix5 lhsMatrix = MatrixFactory.createMatrix(JTJ);
        final Solver inverse = useDirectSolver ? 
            new LUDecomposition(lhsMatrix).getTransform() :
            new QRDecomposition(lhsMatrix).inverse();
            final double[] delta = inverse.solve(bTb);

            // Update current "point".
            for(int l=0; l<parameterCount; l++)
              startPoint[l] += delta[l];
      } catch(SingularMatrixException 
          e       ) {
        throw new OptimizationException2(LocalizedFormat.SINGULAR_MATRIX);
      }

      if(previous == null)
        continue;

        converged = convergenceChecker.converged(getEvaluations(), previous, current);

    } while(!converged);

    return current;
  }

  public GaussNewtonFitter(final boolean isLUSolver) {
    useDirectSolver = isLUSolver;
  }
}
