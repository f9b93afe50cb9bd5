/*
 * Reports a fixed maximum of 4095 for any input, logging a message on every call.
 */
package unnamed;

public class TwelveBitRange extends ValueFunction
{
	private static final Logger logger =
		createLogger( TwelveBitRange.class );

	@Override
	public double getMaxValue(EvalInput in)
	{
		logger.log(Messages2.text(""));
		return 4095;
	}
}
