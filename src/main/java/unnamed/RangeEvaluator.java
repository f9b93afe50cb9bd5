/*
 * Evaluates two operands to doubles and yields the first as a constant, unless the second,
 * truncated to int, exceeds 127; a parse failure yields its error code instead.
 */
package unnamed;

public final class RangeEvaluator extends EvaluatorBase
{
    public FileEntry evaluate(int unit, int resolution, FileEntry operands)
    {
        return evaluateRange(unit, resolution, operands, AbstractFunction.twoValue);
    }

    public FileEntry evaluateRange(int unit, int resolution, FileEntry operands, FileEntry thresholds)
    {
        double min;
        double max;
        try
        {
            min = AbstractFunction.evaluateDouble(operands, unit, resolution);
            max = AbstractFunction.evaluateDouble(thresholds, unit, resolution);
        }
        catch (ParseFailure e)
        {
            return e.getErrorCode();
        }
        // The cast truncates toward zero, so 127.9 passes as 127 while 128.0 returns MEDIUM.
        int cvtMax = (int) max;
        if (cvtMax > 127)
        {
            return MarkerType2.MEDIUM;
        }
        return new ConstantExpression(min);
    }
}
