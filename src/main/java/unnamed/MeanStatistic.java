package unnamed;

public final class MeanStatistic extends StrategyHolder {
    @Override
    public double compute(double[] xs) {
        return MathFunctions.mean(xs);
    }
}
