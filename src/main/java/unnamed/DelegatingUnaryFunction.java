/*
 * Evaluates its argument by delegating to MathUtil4.sinh.
 */
package unnamed;

public final class DelegatingUnaryFunction extends Function {
    @Override
    public double evaluate(double n)
    {
        return
                MathUtil4.sinh(n);
    }
}
