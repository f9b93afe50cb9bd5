/*
 * Decides whether two successive Edge values agree. It returns true when their gap is within
 * relativeTolerance times the larger magnitude, or within absoluteTolerance.
 */
package unnamed;

public class RelativeToleranceChecker implements BoundsPredicate {

    public boolean test(int i, Edge previous, Edge current) {        // use relative error for big values, absolute error for  small values
        final double prevVal = previous.getValue();
        final double currVal = current.getValue();
        final double difference = MathUtil4.abs(prevVal - currVal);
        final double largest = MathUtil4.max(MathUtil4.abs(prevVal), MathUtil4.abs(currVal));
        // With the defaults, previous 1e6 and current 1e6 + 1e-9 give a difference of 1e-9, below
        // 1e6 × 1.11e-14 ≈ 1.1e-8, so the result is true. Near zero, only the absolute bound can
        // pass.
        return difference <= largest * relativeTolerance || difference <= absoluteTolerance;
    }

    public RelativeToleranceChecker()
    {
        this(1.1102230246251565E-14D, 2.2250738585072014E-306D);
    }

    public RelativeToleranceChecker(double relativeTolerance, double absoluteTolerance)
    {
        this.relativeTolerance = relativeTolerance;
        this.absoluteTolerance = absoluteTolerance;
    }

    private final double relativeTolerance;

    private final double absoluteTolerance;

    private static final double RELATIVE_EPS = 1.1102230246251565E-14D;

    private static final double ABSOLUTE_EPS = 2.2250738585072014E-306D;
}
