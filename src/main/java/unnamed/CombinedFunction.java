package unnamed;

/**
 * Implements a function whose results are calculated
 * by combining the results of a function and a
 * <code>Filter</code>.
 * <p>
 * The combination method is specified by
 * an object implementing the
 * <code>BivariateFunction</code> interface.
 */
public class CombinedFunction extends Function
{

    public final Function first;
    public final Filter second;
    public final BivariateFunction combiner;

    /**
     * Constructs a new <code>CombinedFunction</code>
     * object using the specified instances for use
     * in function evaluation operations.
     */
    public CombinedFunction(Function f, BivariateFunction b, Filter g)
    {
        first = f;
        combiner = b;
        second = g;
    }

    /**
     * Evaluates both parts at the given point and combines the results.
     */
    @Override
    public double evaluate(double domainVal) throws FilterException
    {
        return combiner.evaluate(first.evaluate(domainVal), second.evaluate(domainVal));
    }
}
