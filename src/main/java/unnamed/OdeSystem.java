package unnamed;

/**
 * A system of ordinary differential equations.
 */
public interface OdeSystem
{
    /**
     * Gets the dimension of the system, i.e. the number of differential
     * equations this system defines.
     *
     * @return The dimension of the system.
     */
    int dimension();

    /**
     * Evaluates the differential equations for the given time and state.
     *
     * @param time The current time.
     * @param state The current state of the system.
     * @param stateDeriv The array for the derivatives of the state.
     * @throws FormattedException3 If the differential equations cannot be
     *     evaluated.
     */
    void derivatives(double time, double[] state, double[] stateDeriv)
        throws FormattedException3;
}
