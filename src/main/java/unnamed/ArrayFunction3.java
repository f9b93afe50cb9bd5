package unnamed;

/**
 * Evaluates the sum of the squared deviations of the given values from their mean.
 */
public final class ArrayFunction3 extends StrategyHolder {

    @Override
    public double evaluate(double[] values) {
        return Statistics.squaredDeviations(values);
    }
}
