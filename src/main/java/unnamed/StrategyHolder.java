package unnamed;

public abstract class StrategyHolder extends CombinerBase
{

	public static final TileCombiner MULTIPLY = new MultiplyCombiner();
	public static final TileCombiner MAXIMUM = new MaximumCombiner();
	public static final TileCombiner MINIMUM = new MinimumCombiner();
	public static final TileCombiner FALSE_STRATEGY = new ConstantCombiner(false);
	public static final TileCombiner DIFFERENCE = new DifferenceCombiner();
	public static final TileCombiner SUM = new SumCombiner();
	public static final TileCombiner DEFAULT = new DefaultCombiner();
	public static final TileCombiner AVERAGE = new AverageCombiner();
	public static final TileCombiner BLEND = new BlendCombiner();
	public static final TileCombiner REPLACE = new ReplaceCombiner();
	public static final TileCombiner TRUE_STRATEGY = new ConstantCombiner(true);
	public static final TileCombiner OVERLAY = new OverlayCombiner();

	public StrategyHolder()
	{
		super(false, false);
	}
}
