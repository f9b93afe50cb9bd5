package unnamed;

/**
 * The date function under its number in the operator table.
 */
public final class SingleSlotFunctions {

	/**
	 * One shared instance serves every use of slot 65.
	 */
	public static final TileCombiner SLOT_65 = new DateFunction();

	private SingleSlotFunctions() {
	}
}
