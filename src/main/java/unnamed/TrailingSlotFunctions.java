package unnamed;

/**
 * The largest and smallest value functions that count truth values, under
 * their numbers in the operator table.
 */
public final class TrailingSlotFunctions {

	/**
	 * true gives slot 362 and false slot 363; the flag picks the extreme.
	 */
	public static final TileCombiner SLOT_362 = new ExtremeValueFunction(true);
	public static final TileCombiner SLOT_363 = new ExtremeValueFunction(false);

	private TrailingSlotFunctions() {
	}
}
