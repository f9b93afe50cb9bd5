package unnamed;

/**
 * Stepping solver contract: reset sets the time and state Y, step advances from t in the direction
 * forward selects, and evaluateError measures error at t; the four mode constants take the values
 * 0 to 3.
 */
public interface Solver2
{
	public static final int MODE_A = 3;
	public static final int MODE_B = 0;
	public static final int MODE_C = 2;
	public static final int MODE_D = 1;

	public int step(final double t, double[] Y, final boolean forward)
			throws SolverException;

	public void reset(double t, double[] Y) throws SolverException;

	public double evaluateError(double t, double[] Y) throws SolverException;
}
