package unnamed;

public interface StepState {

    /**
     * Returns the dimension of the state.
     * @return the dimension of the state
     */
    int getDimension();

    /**
     * Evaluates the equations at the given time and state.
     * @param t the current value of the independent <I>time</I> variable
     * @param y the array containing the current value of the state vector
     * @param yDot the array to fill with the first derivatives of the state vector
     * @param out
     * @throws FormattedException3
     */
    void step(double t, double[] y, double[] yDot, double[] out)
            throws FormattedException3;
}
