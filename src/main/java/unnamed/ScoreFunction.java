package unnamed;

public interface ScoreFunction {
    /**
     * Returns the score of the counts.
     *
     * @param counts Input to score function.
     * @throws IllegalArgumentException If the counts argument is not valid.
     */
    double scoreCounts(long[][] counts)
            throws IllegalArgumentException;


    /**
     * Returns the score of the counts against the weights.
     *
     * @param weights the weights
     * @param counts the counts
     * @throws IllegalArgumentException If the arguments are not valid.
     */
    double scoreWeighted(double[] weights, long[] counts)
            throws IllegalArgumentException;

    /**
     * Returns whether the counts against the weights pass at the given tolerance.
     *
     * @param s the weights
     * @param y the counts
     * @param c tolerance
     * @throws IllegalArgumentException If the arguments are not valid.
     */
    boolean isWithinTolerance(double[] s, long[] y, double c)
            throws IllegalArgumentException, FormattedException;

    /**
     * Evaluates the criterion for the counts at the given tolerance.
     *
     * @param k the counts
     * @param c tolerance.
     * @throws IllegalArgumentException If the arguments are not valid.
     */
    boolean isConverged(long[][] k, double c) throws IllegalArgumentException, FormattedException;

    /**
     * Evaluates the measure of the counts.
     *
     * @param k the counts
     * @throws IllegalArgumentException If the counts argument is not valid.
     */
    double computeMeasure(long[][] k)
            throws IllegalArgumentException, FormattedException;

    /**
     * Evaluates the measure of the counts against the weights.
     *
     * @param n1 First (weights)
     * @param n2 Second (counts)
     * @throws IllegalArgumentException If the arguments are not valid.
     */
    double evaluateWeighted(double[] n1, long[] n2)
            throws IllegalArgumentException, FormattedException;
}
