package unnamed;

/**
 * A <tt>ScalarFunction</tt> whose condition is written as a test of the value.
 */
public abstract class DoubleCondition extends ScalarFunction
{
    /**
     * Returns <tt>true</tt> iff the value passes the test.
     */
    public abstract boolean test(double value);

    @Override
    public boolean evaluate(double value)
    {
        // Subclasses write test; evaluate passes the value through to it unchanged.
        return test(value);
    }
}
