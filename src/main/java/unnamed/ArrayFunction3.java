package unnamed;

/**
 * Evaluates the variance of the given values.
 */
public final class ArrayFunction3 extends StrategyHolder {

    @Override
    public double evaluate(double[] values) {
        return Statistics.variance(values);
    }
}
