/*
 * Declares numeric operations over pairs of double arrays, a scalar with an array, a scalar with
 * Measurements, and pairs of Measurements, plus boolean tests against a double bound. There are
 * twenty abstract methods, and each has exactly one default alias. Every alias forwards its
 * arguments in the same order and returns the result unchanged, so an implementation that
 * overrides an abstract method changes its alias too. Each alias declares the same exceptions as
 * its target.
 */
package unnamed;

public interface VectorKernel {

    /**
     * evaluate, derivative and their Strict forms share one signature over two double arrays; only
     * the Strict forms also declare FormattedException.
     */
    double evaluate(double[] a, double[] b) throws IllegalArgumentException;

    double evaluateStrict(double[] a, double[] b) throws IllegalArgumentException, FormattedException;

    double derivative(double[] a, double[] b) throws IllegalArgumentException;

    double derivativeStrict(double[] a, double[] b)
            throws IllegalArgumentException, FormattedException;

    /**
     * Takes the same two arrays as derivative but, unlike it, declares FormattedException.
     */
    double secondDerivative(double[] a, double[] b)
            throws IllegalArgumentException, FormattedException;

    /**
     * matches is the only boolean test that pairs a scalar with Measurements; its third argument
     * is the bound.
     */
    boolean matches(double t, Measurements x, double e)
            throws IllegalArgumentException, FormattedException;

    /**
     * evaluateScaled, scaledValue, scaleNode and scaledNode take a scalar first; of these, only
     * scaledValue and scaledNode declare FormattedException.
     */
    double evaluateScaled(double a, double[] b) throws IllegalArgumentException;

    /**
     * evaluateNodes, distance, nodeKernel and nodeValue all take two Measurements; only
     * evaluateNodes and distance declare FormattedException.
     */
    double evaluateNodes(Measurements dir, Measurements u)
            throws IllegalArgumentException, FormattedException;

    /**
     * isWithin, isNear and isKernelWithin share one signature of two arrays and a double bound.
     */
    boolean isWithin(double[] x, double[] y, double e)
            throws IllegalArgumentException, FormattedException;

    boolean isNear(double[] a, double[] b, double expected)
            throws IllegalArgumentException, FormattedException;

    double scaleNode(double a, Measurements u) throws IllegalArgumentException;

    double distance(Measurements a, Measurements b)
            throws IllegalArgumentException, FormattedException;

    double scaledValue(double a, double[] b)
            throws IllegalArgumentException, FormattedException;

    boolean isScaledWithin(double a, double[] b, double expected)
            throws IllegalArgumentException, FormattedException;

    /**
     * Takes two arrays like evaluate but, unlike it, declares FormattedException.
     */
    double kernel(double[] a, double[] b)
            throws IllegalArgumentException, FormattedException;

    boolean isKernelWithin(double[] x, double[] y, double e)
            throws IllegalArgumentException, FormattedException;

    double scaledNode(double alpha, Measurements dir)
            throws IllegalArgumentException, FormattedException;

    double nodeKernel(Measurements dir, Measurements u)
            throws IllegalArgumentException;

    double nodeValue(Measurements dir, Measurements u)
            throws IllegalArgumentException;

    /**
     * The only boolean test over two Measurements; e is the bound.
     */
    boolean nodeWithin(Measurements x, Measurements y, double e)
            throws IllegalArgumentException, FormattedException;

    // The same tests under the names the KernelRegistry calls them by.

    /** Same as {@link #evaluate}. */
    default double doubleDistance(double[] a, double[] b) throws IllegalArgumentException {
        return evaluate(a, b);
    }

    /** Same as {@link #derivative}. */
    default double vectorDistance(double[] a, double[] b) throws IllegalArgumentException {
        return derivative(a, b);
    }

    /** Same as {@link #evaluateStrict}. */
    default double crossDistance(double[] a, double[] b) throws IllegalArgumentException, FormattedException {
        return evaluateStrict(a, b);
    }

    /** Same as {@link #derivativeStrict}. */
    default double crossKernel(double[] a, double[] b) throws IllegalArgumentException, FormattedException {
        return derivativeStrict(a, b);
    }

    /** Same as {@link #secondDerivative}. */
    default double vectorSimilarity(double[] a, double[] b) throws IllegalArgumentException, FormattedException {
        return secondDerivative(a, b);
    }

    /** Same as {@link #kernel}. */
    default double vectorKernelValue(double[] a, double[] b) throws IllegalArgumentException, FormattedException {
        return kernel(a, b);
    }

    /** Same as {@link #nodeKernel}. */
    default double pairDistance(Measurements a, Measurements b) throws IllegalArgumentException {
        // pairDistance forwards to nodeKernel, while pairKernel forwards to distance, so alias
        // names do not track target names one for one.
        return nodeKernel(a, b);
    }

    /** Same as {@link #nodeValue}. */
    default double squaredDistance(Measurements a, Measurements b) throws IllegalArgumentException {
        // Adds nothing to nodeValue; any squaring is left to the implementation.
        return nodeValue(a, b);
    }

    /** Same as {@link #evaluateNodes}. */
    default double pairSimilarity(Measurements a, Measurements b) throws IllegalArgumentException, FormattedException {
        return evaluateNodes(a, b);
    }

    /** Same as {@link #distance}. */
    default double pairKernel(Measurements a, Measurements b) throws IllegalArgumentException, FormattedException {
        return distance(a, b);
    }

    /** Same as {@link #evaluateScaled}. */
    default double scaledDistance(double mu, double[] b) throws IllegalArgumentException {
        // mu is passed as the scalar a; the other three scalar-first aliases keep the same order.
        return evaluateScaled(mu, b);
    }

    /** Same as {@link #scaledValue}. */
    default double weightedDistance(double mu, double[] b) throws IllegalArgumentException, FormattedException {
        return scaledValue(mu, b);
    }

    /** Same as {@link #scaleNode}. */
    default double scaledPairKernel(double mu, Measurements b) throws IllegalArgumentException {
        return scaleNode(mu, b);
    }

    /** Same as {@link #scaledNode}. */
    default double scaledPairDistance(double mu, Measurements b) throws IllegalArgumentException, FormattedException {
        return scaledNode(mu, b);
    }

    /** Same as {@link #matches}. */
    default boolean withinBound(double mu, Measurements b, double alpha) throws IllegalArgumentException, FormattedException {
        // Parameters are renamed but not reordered: mu goes to t, b to x and alpha to e.
        return matches(mu, b, alpha);
    }

    /** Same as {@link #isWithin}. */
    default boolean vectorWithinThreshold(double[] a, double[] b, double alpha) throws IllegalArgumentException, FormattedException {
        // alpha is passed as the last argument, the bound; the remaining threshold aliases forward
        // it in the same position.
        return isWithin(a, b, alpha);
    }

    /** Same as {@link #isNear}. */
    default boolean vectorWithinBound(double[] a, double[] b, double alpha) throws IllegalArgumentException, FormattedException {
        return isNear(a, b, alpha);
    }

    /** Same as {@link #isKernelWithin}. */
    default boolean vectorWithinRange(double[] a, double[] b, double alpha) throws IllegalArgumentException, FormattedException {
        return isKernelWithin(a, b, alpha);
    }

    /** Same as {@link #nodeWithin}. */
    default boolean pairWithinThreshold(Measurements a, Measurements b, double alpha) throws IllegalArgumentException, FormattedException {
        return nodeWithin(a, b, alpha);
    }

    /** Same as {@link #isScaledWithin}. */
    default boolean scaledWithinBound(double mu, double[] b, double alpha) throws IllegalArgumentException, FormattedException {
        return isScaledWithin(mu, b, alpha);
    }
}
