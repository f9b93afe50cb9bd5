/*
 * Composes a function with a filter: the argument goes through inner, then through outer, and
 * either step may throw FilterException.
 */
package unnamed;

public class ComposedFunction extends Function {
    public final Function inner;
    public final Filter outer;

    public ComposedFunction(Function inner, Filter outer) {
        this.inner = inner;
        this.outer = outer;
    }

    @Override
    public double evaluate(double argument) throws FilterException {
        return outer.evaluate(inner.evaluate(argument));
    }
}
