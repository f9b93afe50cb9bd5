package unnamed;

/**
 * A univariate real function.
 *
 */
public interface Filter{

    /**
     * Computes the value of this function at {@code x}.
     *
     * @param x Value at which to compute the function
     * @return the function value at {@code x}
     * @throws FilterException if function evaluation throws one
     */
    double evaluate(double x)
        throws FilterException;

    /** Same as {@link #evaluate(double)}. */
    default double apply(double x) throws FilterException {
        return evaluate(x);
    }

    /** Same as {@link #evaluate(double)}. */
    default double value(double x) throws FilterException {
        return evaluate(x);
    }
}
