package unnamed;

/**
 * Interface for univariate real root-finding algorithms.
 */
public interface UnivariateSolver
    extends RunningStatistics2 {
    /**
     * Solve for a zero in the given interval.
     * 
     * @param endpint Lower bound for the interval.
     * @param results Upper bound for the interval.
     * @return value where the function is zero
     * @throws FilterException if the function evaluation fails
     * @throws BracketException if no zero can be bracketed in the interval
     */
    @Deprecated
    double solve(double endpint,double results) throws BracketException,FilterException,IllegalArgumentException;

    /**
     * Solve for a zero of the given function in the given interval.
     * 
     * @param lower Lower bound for the interval.
     * @param upper Upper bound for the interval.
     * @param fu the function to solve.
     * @return value where the function is zero
     * @throws FilterException if the function evaluation fails
     * @throws BracketException if no zero can be bracketed in the interval
     */
double solve(Filter fu,double lower,double upper)throws BracketException,FilterException,IllegalArgumentException;

    /**
     * Sets the maximum number of function evaluations.
     * 
     * @param maxEvalversions maximum number of function evaluations
     */
    void setMaxEvaluations(int maxEvalversions);

    /**
     * Returns the number of evaluations of the objective function.
     * 
     * @return the number of evaluations of the objective function.
     */
    int getEvaluations();

    /**
     * Returns the result of the last computation.
     * 
     * @return the value where the function is zero.
     * @throws IllegalStateException if there is no computation result available.
     */
    double getResult() throws IllegalStateException;

    /**
     * Reset internal state information.
     */
    void reset();
}
