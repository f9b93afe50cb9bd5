/*
 * Nonlinear conjugate gradient optimizer. Starting from the inherited point, it moves along a
 * search direction by a step that a root finder finds on a DirectionalFunction. It then rebuilds
 * the direction from the new preconditioned gradient, using the Fletcher-Reeves beta or, for any
 * other UpdateRule, the Polak-Ribiere beta. The preconditioner, line-search solver and initial
 * step are optional setters called before doOptimize, and doOptimize fills in any missing ones.
 * findBracket supplies the far end of each line search.
 */
package unnamed;

public class ConjugateGradientOptimizer extends MultivariateOptimizer {
  private final UpdateRule updateFormula;
  private VectorOperation preconditioner;
  private RootFinder lineSearchSolver;
  private double initialStep;
  
  public ConjugateGradientOptimizer(final UpdateRule updateFormula) {
    this.updateFormula = updateFormula;
    preconditioner = null;
    lineSearchSolver = null;
    initialStep = 1.0;
  }

  public void setLineSearcher(final RootFinder lineSearchSolver) {
    this.lineSearchSolver = lineSearchSolver;
  }

  public void setPreconditioner(final VectorOperation pb) {
    preconditioner = pb;
  }

  /**
   * findBracket needs a positive step to move forward from 0, so zero or negative values reset the
   * step to 1.0.
   */
  public void setInitialStep(final double initialStep) {
    if (initialStep <= 0.0) {
      this.initialStep = 1.0;
      return ;
    } 
    this.initialStep = initialStep;
  }

  @Override
  public EvaluatedPoint doOptimize() throws TooManyEvaluationsException, OptimizationException2, IllegalArgumentException, FilterException {
    try {
      // Defaults are stored in the fields, so later runs reuse them rather than creating new ones.
      if(preconditioner == null) {
        preconditioner = new ArrayCopier(null);
      } 
      if (lineSearchSolver == null) {
        lineSearchSolver = new BrentSolver3();
      } 
      // Initialize search.
      final int n = point.length;

      // Compute gradient.
      double[] r = computeGradient(point);
      // r becomes the direction that improves the objective: the gradient itself when maximizing,
      // and its negation when minimizing.
      if(goal == PlanOptions.MINIMIZE) {
        for(int i=0; i<n; i++)
          r[i] = -r[i];
      }
      // End gradient.

      double[] prevPre = preconditioner.apply(point, r);
      
      // The direction starts as a copy, so the in-place updates of searchDir further down never
      // alter prevPre, which the Polak-Ribiere branch still needs.
      double[] searchDir = ((double[]) (prevPre.clone()));
      
      // deltaNew is r dotted with the preconditioned r, and it becomes the denominator of the next
      // beta.
      double deltaNew = 0;
      for(int i=0; i<n; i++) {
        deltaNew += r[i]*searchDir[i];
      }

      EvaluatedPoint previous = null;
      for(;;) {
        final double objective = computeObjectiveValue(point);
        final EvaluatedPoint current = new EvaluatedPoint(point, objective);
        // The first pass never tests convergence because there is no earlier point to compare
        // with.
        if(previous != null && convergenceChecker.converged(getIterations(), previous, current)) 
          return current;
        previous = current;
        incrementIterationCount();
        double dTd = 0;
        // Compute sum (d^T * d). (d is search direction)
        final double[] arr = searchDir;
        for(final double x : arr)
          dTd += (x * x);

        // Line search along the search direction.
        final Filter lsf = new DirectionalFunction(this, searchDir);
        final RootFinder solver = lineSearchSolver;
        // The step length is a zero of lsf, sought with 0 and the bracket end from findBracket as
        // its limits.
        final double lineDec = solver.solveWithStart(lsf, 0.0, findBracket(lsf, 0.0, initialStep));

        for(int i=0; i<point.length; i++)
          point[i] += lineDec * searchDir[i];
        
        // Compute gradient.
        r = computeGradient(point);
        if(goal == PlanOptions.MINIMIZE) {
          for(int i=0; i<n; i++)
            r[i] = -r[i];
        }
        // End gradient.

        final double deltaOld = deltaNew;
        final double[] newPre = preconditioner.apply(point, r);
        deltaNew = 0;
        for(int i=0; i<n; i++)
          deltaNew += r[i] * newPre[i];
        
        double beta = 0;
        // Fletcher-Reeves uses beta = deltaNew / deltaOld, so deltaOld 4 and deltaNew 1 give 0.25.
        // Polak-Ribiere first subtracts the new gradient's overlap with the previous
        // preconditioned gradient.
        if(updateFormula == UpdateRule.FLETCHER_REEVES) {
          beta = deltaNew / deltaOld;
        } else {
          double deltaMid = 0.0;
          for(int i=0; i<r.length; i++)
            deltaMid += r[i] * prevPre[i];
          beta = (deltaNew - deltaMid) / deltaOld;
        }
        prevPre = newPre;
        // The direction restarts from the preconditioned gradient every n iterations or whenever
        // beta is negative. With n = 3 this happens at iterations 3, 6, 9 and so on.
        if (getIterations() % n == 0 || beta < 0) {
          searchDir = ( (double[]) prevPre.clone());
        } else {
          // Search direction
          for (int i = 0; i < n; i++) {
            searchDir[i] = prevPre[i] + beta * searchDir[i];
          }
        }
      }
    } catch (SolverException ex) {
      // Line-search failures reach the caller as OptimizationException2.
      throw new OptimizationException2(ex);
    }
  }

  /**
   * Walks forward from inf with growing steps until the function value changes sign or reaches
   * zero, and returns that end point.
   */
  private double findBracket(Filter function, final double inf, double inc) throws TooManyEvaluationsException, OptimizationException2, FilterException {
    final double fInf = function.value(inf);
    double fSup = fInf;
    // The step at least doubles, and grows faster as fSup shrinks relative to fInf. With inc 1 and
    // fInf -4, values of -2 and then -1 give steps 1, 2 and then 8.
    for (double step = inc; step < Double.MAX_VALUE; step *= MathUtil4.max(2.0, fInf / fSup)) {
      final double sup = inf + step;
      fSup = function.value(sup);
      if (fInf * fSup <= 0.0) {
        return sup;
      }
    }
    // Reached when the step passes Double.MAX_VALUE without a sign change.
    throw new OptimizationException2(LocalizedFormat.BRACKETING_FAILED);
  }
}
