/*
 * Evaluates a sample array as its mean through MathFunctions.mean.
 */
package unnamed;

public final class MeanStatistic extends StrategyHolder {
    @Override
    public double evaluate(double[] xs) {
        return MathFunctions.mean(xs);
    }
}
