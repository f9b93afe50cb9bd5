package unnamed;

/**
 * Common base for integrators of differential equations.
 */
public interface Integrator extends Timeline {

    /**
     * Integrates the given differential equations.
     *
     * @param equations differential equations to integrate
     */
    public double integrate(final OdeSystem equations, final double dt,

    final double[] initial, final double end, double[] coeffs)
            throws FormattedException3, FormattedException2;
}
