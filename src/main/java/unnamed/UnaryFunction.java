package unnamed;

public interface UnaryFunction extends DoubleOp {
    /**
     * Evaluates a function for the parameter x.
     * @param x the argument
     * @return the function value
     */
    double apply(double x);
}
