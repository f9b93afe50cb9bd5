package unnamed;

public final class RangeEvaluator extends EvaluatorBase
{
    public Scored evaluate(int unit, int resolution, Scored operands)
    {
        return evaluateRange(unit, resolution, operands, NumericArgs.twoValue);
    }

    public Scored evaluateRange(int unit, int resolution, Scored operands, Scored thresholds)
    {
        double min;
        double max;
        try
        {
            min = NumericArgs.evaluateDouble(operands, unit, resolution);
            max = NumericArgs.evaluateDouble(thresholds, unit, resolution);
        }
        catch (ParseFailure e)
        {
            return e.getErrorCode();
        }
        int cvtMax = (int) max;
        if (cvtMax > 127)
        {
            return MarkerType2.MEDIUM;
        }
        return new ConstantExpression(min);
    }
}
