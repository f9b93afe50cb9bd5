package unnamed;

/**
 * Evaluates the function of a {@link SolvedFunction} at the solver's result.
 */
public class FunctionEvaluator implements Filter {

	public final SignChangeSolver function;

	/** The equation solver for this evaluator. */
	public final Copyable solver;

	/**
	 * Create a new evaluator.
	 * 
	 * @param function
	 *            The function that drives this object.
	 * @param solver
	 *            The equation solver for this function.
	 */
	public FunctionEvaluator(SignChangeSolver function, Copyable solver) {
		this.function = function;
		this.solver = solver;
	}

	public double evaluate(double input) {
		try {
			solver.solve(input);
			return SignChangeSolver.functionOf(this.function).value(input,
				 solver.getResult());
		} catch (SolveException e) {
			throw new SolveError(e);
		} catch (EvaluationException e) {
			throw new EvaluationError(e);
		}
	}
}
