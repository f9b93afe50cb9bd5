/*
 * Averages a numeric array with MathFunctions.average, but an array with no elements is rejected
 * with a ParseFailure before any averaging happens.
 */
package unnamed;

public final class ArrayFunction extends StrategyHolder {
    @Override
    public double evaluate(double[] value) throws ParseFailure {
        if (value.length < 1) {
            throw new ParseFailure(MarkerType2.SHORT);
        }

        return MathFunctions.average(value);
    }
}
