/*
 * Offers shared TileCombiner instances for statistics over tiles, each created once when the class
 * loads. The SLOT_ fields refer to the very same objects, so identity comparisons match under
 * either name. Subclasses are built with both CombinerBase flags false.
 */
package unnamed;

public abstract class StrategyHolder extends CombinerBase
{

	public static final TileCombiner MULTIPLY = new MultiplyCombiner();
	public static final TileCombiner MAXIMUM = new MaximumCombiner();
	public static final TileCombiner MINIMUM = new MinimumCombiner();
	/**
	 * KTH_SMALLEST and KTH_LARGEST use the same class and differ only in the boolean passed: false
	 * here, true for KTH_LARGEST.
	 */
	public static final TileCombiner KTH_SMALLEST = new KthValueCombiner(false);
	public static final TileCombiner SQUARED_DEVIATIONS = new ArrayFunction3();
	public static final TileCombiner SUM = new SumStatistic();
	public static final TileCombiner MEAN_DEVIATION = new MeanDeviationCombiner();
	public static final TileCombiner AVERAGE = new ArrayFunction();
	public static final TileCombiner MEDIAN = new MedianCombiner();
	public static final TileCombiner STANDARD_DEVIATION = new StandardDeviationCombiner();
	public static final TileCombiner KTH_LARGEST = new KthValueCombiner(true);
	public static final TileCombiner SUM_OF_SQUARES = new SumOfSquaresCombiner();

	// the same functions under their numbers in the operator table
	public static final TileCombiner SLOT_4 = SUM;
	public static final TileCombiner SLOT_5 = AVERAGE;
	public static final TileCombiner SLOT_6 = MINIMUM;
	public static final TileCombiner SLOT_7 = MAXIMUM;
	public static final TileCombiner SLOT_12 = STANDARD_DEVIATION;
	public static final TileCombiner SLOT_183 = MULTIPLY;
	public static final TileCombiner SLOT_227 = MEDIAN;
	public static final TileCombiner SLOT_318 = SQUARED_DEVIATIONS;
	public static final TileCombiner SLOT_321 = SUM_OF_SQUARES;

	public StrategyHolder()
	{
		super(false, false);
	}
}
