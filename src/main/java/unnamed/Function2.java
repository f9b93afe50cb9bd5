package unnamed;

/**
 * A real function of x with parameters, as the curve fitters fit it.
 */
public interface Function2 {

    /** The value at x for the given parameters. */
    double evaluate(double x, double[] parameters);

    /** The partial derivatives of the value at x by each parameter. */
    double[] gradient(double x, double[] parameters);
}
