package unnamed;

/**
 * Function computed as a delegate function plus a constant offset.
 */
public class OffsetFunction2 extends Function {
    
    public final double offset;
    
    public final Function delegate;
    
    @Override
    public double evaluate(double x) throws FilterException {
        return delegate.evaluate(x) + offset;
    }
    
    public OffsetFunction2(Function function, double offset) {
        super();
        this.delegate = function;
        this.offset = offset;
    }
}
