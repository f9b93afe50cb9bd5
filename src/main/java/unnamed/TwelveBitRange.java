package unnamed;

public class TwelveBitRange extends ValueFunction
{
	private static final Logger logger =
		createLogger( TwelveBitRange.class );

	@Override
	public double maxLevel(EvalInput in)
	{
		logger.log(Messages2.text(""));
		return 4095;
	}
}
