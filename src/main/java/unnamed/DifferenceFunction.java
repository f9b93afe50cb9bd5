/*
 * Function whose value at x is minuend(x) minus subtrahend(x), e.g. 5 and 2 give 3; a
 * FilterException from either side propagates.
 */
package unnamed;

public class DifferenceFunction extends Function {

    public DifferenceFunction(Function f, Filter g) {
        super();
        this.minuend = f;
        this.subtrahend = g;
    }

    @Override
    public double evaluate(double x)
            throws FilterException {
        return minuend.evaluate(x) - subtrahend.evaluate(x);
    }

    public final Filter subtrahend;
    public final Function minuend;
}
