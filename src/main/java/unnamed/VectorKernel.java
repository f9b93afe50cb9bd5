package unnamed;

public interface VectorKernel {

    double evaluate(double[] a, double[] b) throws IllegalArgumentException;

    double evaluateStrict(double[] a, double[] b) throws IllegalArgumentException, FormattedException;

    double derivative(double[] a, double[] b) throws IllegalArgumentException;

    double derivativeStrict(double[] a, double[] b)
            throws IllegalArgumentException, FormattedException;

    double secondDerivative(double[] a, double[] b)
            throws IllegalArgumentException, FormattedException;

    boolean matches(double t, Measurements x, double e)
            throws IllegalArgumentException, FormattedException;

    double evaluateScaled(double a, double[] b) throws IllegalArgumentException;

    double evaluateNodes(Measurements dir, Measurements u)
            throws IllegalArgumentException, FormattedException;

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

    boolean nodeWithin(Measurements x, Measurements y, double e)
            throws IllegalArgumentException, FormattedException;
}
