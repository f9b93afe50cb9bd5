/*
 * Holds one shared TileCombiner for each numbered slot of the operator table, built once when the
 * class loads, so code can reach a function through its slot's constant.
 */
package unnamed;

/**
 * The text functions under their numbers in the operator table.
 */
public final class SharedSlotFunctions {

	public static final TileCombiner SLOT_31 = new MidFunction();
	public static final TileCombiner SLOT_32 = new StringValueFactory();
	public static final TileCombiner SLOT_48 = new NumberDateFormatter();
	/**
	 * Slots 82 and 124 use one class and differ only in the flag given to its constructor; 115 and
	 * 116 do the same.
	 */
	public static final TileCombiner SLOT_82 = new IndexOfFunction(false);
	public static final TileCombiner SLOT_112 = new LowercaseNameResolver();
	public static final TileCombiner SLOT_113 = new UppercaseNameResolver();
	public static final TileCombiner SLOT_115 = new LeftRightFunction(true);
	public static final TileCombiner SLOT_116 = new LeftRightFunction(false);
	public static final TileCombiner SLOT_117 = new ExactFunction();
	public static final TileCombiner SLOT_118 = new TrimmingParser();
	public static final TileCombiner SLOT_124 = new IndexOfFunction(true);
	public static final TileCombiner SLOT_336 = new ConcatenateFunction();

	/**
	 * Private, so the class is only a holder of these constants.
	 */
	private SharedSlotFunctions() {
	}
}
