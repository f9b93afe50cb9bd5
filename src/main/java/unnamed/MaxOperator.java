package unnamed;

/**
 * Function that returns the maximum of its two arguments.
 */
public final class MaxOperator extends BinaryOperator {
    
    @Override
    public double apply(double a, double b) {
        return MathFunctions.max(a, b);
    }
}
