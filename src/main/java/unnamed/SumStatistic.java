package unnamed;

public final class SumStatistic extends StrategyHolder {
    @Override
    public double compute(double[] xs) {
        return MathFunctions.sum(xs);
    }
}
