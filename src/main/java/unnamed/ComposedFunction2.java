/*
 * Composes two stages: evaluate feeds x through the Filter inner, then passes that result to the
 * Function outer.
 */
package unnamed;

public class ComposedFunction2 extends Function {

    public final Function outer;
    public final Filter inner;

    public ComposedFunction2(Function f, Filter g) {
        outer = f;
        inner = g;
    }

    @Override
    public double evaluate(double x) throws FilterException {
        return outer.evaluate(inner.evaluate(x));
    }
}
