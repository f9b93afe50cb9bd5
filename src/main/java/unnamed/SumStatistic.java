/*
 * Evaluates a sample array as its sum through MathFunctions.sum.
 */
package unnamed;

public final class SumStatistic extends StrategyHolder {
    @Override
    public double evaluate(double[] xs) {
        return MathFunctions.sum(xs);
    }
}
