package unnamed;

public abstract class StrategyHolder extends CombinerBase
{

	public static final TileCombiner MULTIPLY = new MultiplyCombiner();
	public static final TileCombiner MAXIMUM = new MaximumCombiner();
	public static final TileCombiner MINIMUM = new MinimumCombiner();
	public static final TileCombiner FALSE_STRATEGY = new ConstantCombiner(false);
	public static final TileCombiner DIFFERENCE = new ArrayFunction3();
	public static final TileCombiner SUM = new SumStatistic();
	public static final TileCombiner DEFAULT = new DefaultCombiner();
	public static final TileCombiner AVERAGE = new ArrayFunction();
	public static final TileCombiner BLEND = new BlendCombiner();
	public static final TileCombiner REPLACE = new ReplaceCombiner();
	public static final TileCombiner TRUE_STRATEGY = new ConstantCombiner(true);
	public static final TileCombiner OVERLAY = new OverlayCombiner();

	// the same functions under their numbers in the operator table
	public static final TileCombiner SLOT_4 = SUM;
	public static final TileCombiner SLOT_5 = AVERAGE;
	public static final TileCombiner TM_STRATEGY = MINIMUM;
	public static final TileCombiner SLOT_7 = MAXIMUM;
	public static final TileCombiner SLOT_12 = REPLACE;
	public static final TileCombiner SLOT_183 = MULTIPLY;
	public static final TileCombiner SLOT_227 = BLEND;
	public static final TileCombiner SLOT_318 = DIFFERENCE;
	public static final TileCombiner SLOT_321 = OVERLAY;

	public StrategyHolder()
	{
		super(false, false);
	}
}
