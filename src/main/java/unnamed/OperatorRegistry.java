/*
 * Builds a table of TileCombiner operators indexed by function number, once during class
 * initialization, and hands them out through getOperator. Fixed slots get shared constants or new
 * objects. After that, every slot that is still empty gets a NamedFunction if FunctionInfoTable
 * has an entry for its index. getOperator returns null for indexes 148 and 255, reads the table
 * for any other index, and throws UnsupportedFunctionException when the slot is still empty.
 */
package unnamed;

/**
 * Table of built-in operators, indexed by function number.
 */
public final class OperatorRegistry {

	private static final RegistryEntry NO_ENTRY = null;

	/**
	 * @param functionIndex index into the operator table
	 * @return <code>null</code> for indexes 148 and 255; throws if no operator is registered for the index.
	 */
	public static TileCombiner getOperator(final int functionIndex) {
		// 148 and 255 are checked before the table is read, so they return null even if the fill
		// loop has put a NamedFunction in those slots.
		switch(functionIndex) {
			case 148:
			case 255:
				return null;
		}
		// An index below 0 or above 367 throws ArrayIndexOutOfBoundsException here, not
		// UnsupportedFunctionException.
		TileCombiner result = TABLE[functionIndex];
		if (result == null) {
			throw new UnsupportedFunctionException(HittingSetGraph.decode("")
					+ functionIndex);
		}
		return result;
	}

	private static TileCombiner[] createTable() {
		// 0x0170 gives 368 slots, indexes 0 to 367. The highest fixed assignment below is 0x016b,
		// which is 363.
		TileCombiner[] result = new TileCombiner[0x0170];
		result[0x0000] = new NumberCountFunction();
		RegistryEntry entry = NO_ENTRY;
		result[0x0001] = new Slot1Function();
		// The arithmetic operators are shared Operation2 constants placed in slots 2, 3, 0x69,
		// 0x7f to 0x81, 0xbe and 0xc6.
		result[0x0002] = Operation2.DIVIDE;
		result[0x0003] = Operation2.MODULO;
		RegistryEntry entry1 = NO_ENTRY;
		result[0x0004] = StrategyHolder.SLOT_4;
		result[0x0005] = StrategyHolder.SLOT_5;
		result[0x0006] = StrategyHolder.SLOT_6;
		result[0x0007] = StrategyHolder.SLOT_7;
		result[0x0008] = new SuccessorFunction();
		result[0x0009] = new Slot9Function();
		result[0x000a] = new EmptyValueSource2();
		result[0x000b] = new Slot11Function();
		result[0x000c] = StrategyHolder.SLOT_12;
		result[0x000d] = AbstractFunction.SLOT_13;
		result[0x000f] = AbstractFunction.SLOT_15;
		result[0x0010] = AbstractFunction.SLOT_16;
		result[0x0011] = AbstractFunction.SLOT_17;
		result[0x0012] = AbstractFunction.SLOT_18;
		result[0x0013] = AbstractFunction.SLOT_19;
		result[0x0014] = AbstractFunction.SLOT_20;
		result[0x0015] = AbstractFunction.SLOT_21;
		result[0x0016] = AbstractFunction.SLOT_22;
		result[0x0017] = AbstractFunction.SLOT_23;
		result[0x0018] = AbstractFunction.SLOT_24;
		result[0x0019] = AbstractFunction.SLOT_25;
		result[0x001a] = AbstractFunction.SLOT_26;
		result[0x001b] = AbstractFunction.SLOT_27;
		result[0x001c] = new Slot28Function();
		result[0x001d] = new Slot29Function();
		result[0x001f] = SharedSlotFunctions.SLOT_31;
		result[0x0020] = SharedSlotFunctions.SLOT_32;
		result[0x0021] = new Slot33Function();
		result[0x0022] = BooleanFunction.SLOT_34;
		result[0x0023] = BooleanFunction.SLOT_35;
		result[0x0024] = BooleanFunction.SLOT_36;
		result[0x0025] = BooleanFunction.SLOT_37;
		result[0x0026] = BooleanFunction.SLOT_38;
		result[0x0027] = AbstractFunction.SLOT_39;
		result[0x0030] = SharedSlotFunctions.SLOT_48;
		result[0x0038] = BaseFunction.SLOT_56;
		result[0x0039] = BaseFunction.SLOT_57;
		result[0x003a] = BaseFunction.SLOT_58;
		result[0x003b] = BaseFunction.SLOT_59;
		result[0x003f] = AbstractFunction.SLOT_63;
		result[0x0040] = new Slot64Function();
		result[0x0041] = SingleSlotFunctions.SLOT_65;
		result[0x0042] = new Slot66Function();
		// Slots 0x43 to 0x45 hold the day-of-month, month and year component functions.
		result[0x0043] = DateComponentFunction.DAY_OF_MONTH;
		result[0x0044] = DateComponentFunction.MONTH;
		result[0x0045] = DateComponentFunction.YEAR;
		result[0x004a] = new TimestampSource();
		result[0x004c] = new Slot76Function();
		result[0x004d] = new CountFunction();
		result[0x0052] = SharedSlotFunctions.SLOT_82;
		RegistryEntry entry2 = NO_ENTRY;
		result[0x004e] = new OffsetFunction3();
		result[0x0052] = SharedSlotFunctions.SLOT_82;
		result[0x0061] = AbstractFunction.SLOT_97;
		result[0x0062] = AbstractFunction.SLOT_98;
		result[0x0063] = AbstractFunction.SLOT_99;
		RegistryEntry entry3 = NO_ENTRY;
		result[0x0064] = new MatchSelector();
		result[0x0065] = new RasterFunction();
		result[0x0066] = new Slot102Function();
		result[0x0069] = Operation2.POWER;
		result[0x006d] = AbstractFunction.SLOT_109;
		result[0x0070] = SharedSlotFunctions.SLOT_112;
		result[0x0071] = SharedSlotFunctions.SLOT_113;
		result[0x0073] = SharedSlotFunctions.SLOT_115;
		result[0x0074] = SharedSlotFunctions.SLOT_116;
		result[0x0075] = SharedSlotFunctions.SLOT_117;
		result[0x0076] = SharedSlotFunctions.SLOT_118;
		result[0x0077] = new Slot119Function();
		result[0x0078] = new StringReplacer();
		result[0x007c] = SharedSlotFunctions.SLOT_124;
		result[0x007f] = Operation2.SUBTRACT;
		result[0x0080] = Operation2.ADD;
		result[0x0081] = Operation2.MULTIPLY;
		result[0x0082] = new ValueCoercer();
		RegistryEntry entry4 = NO_ENTRY;
		// Slot 0x94 (148) is set to null explicitly, and getOperator returns before it would ever
		// read this slot.
		result[0x0094] = null;
		result[0x00a9] = new WeightCalculator();
		result[0x00b7] = StrategyHolder.SLOT_183;
		result[0x00b8] = AbstractFunction.SLOT_184;
		result[0x00be] = Operation2.IDENTITY;
		result[0x00c5] = AbstractFunction.SLOT_197;
		result[0x00c6] = Operation2.NEGATE;
		result[0x00d4] = AbstractFunction.SLOT_212;
		result[0x00d5] = AbstractFunction.SLOT_213;
		result[0x00dc] = new Slot220Function();
		result[0x00dd] = new Slot221Function();
		result[0x00e3] = StrategyHolder.SLOT_227;
		result[0x00e4] = new Slot228Function();
		result[0x00e5] = AbstractFunction.SLOT_229;
		result[0x00e6] = AbstractFunction.SLOT_230;
		result[0x00e7] = AbstractFunction.SLOT_231;
		result[0x00e8] = AbstractFunction.SLOT_232;
		result[0x00e9] = AbstractFunction.SLOT_233;
		result[0x00ea] = AbstractFunction.SLOT_234;
		RegistryEntry entry5 = NO_ENTRY;
		// The same holds for slot 0xff (255), which getOperator also answers with null before
		// reading the table.
		result[0x00ff] = null;
		result[0x0105] = new Slot261Function();
		result[0x010d] = StrategyHolder.MEAN_DEVIATION;
		result[0x0114] = AbstractFunction.SLOT_276;
		result[0x0117] = new CeilingToEven();
		result[0x011d] = AbstractFunction.SLOT_285;
		result[0x0120] = AbstractFunction.SLOT_288;
		result[0x012a] = new OddCeilFunction();
		result[0x012c] = AbstractFunction.SLOT_300;
		result[0x012f] = new Slot303Function();
		result[0x0130] = new Slot304Function();
		result[0x0131] = new Slot305Function();
		result[0x013e] = StrategyHolder.SLOT_318;
		result[0x0141] = StrategyHolder.SLOT_321;
		result[0x0145] = StrategyHolder.KTH_LARGEST;
		result[0x0146] = StrategyHolder.KTH_SMALLEST;
		result[0x014a] = new ModeFunction();
		result[0x0150] = SharedSlotFunctions.SLOT_336;
		result[0x0151] = AbstractFunction.SLOT_337;
		result[0x0156] = AbstractFunction.SLOT_342;
		result[0x0157] = AbstractFunction.SLOT_343;
		result[0x0158] = new Slot344Function();
		result[0x0159] = new Slot345Function();
		result[0x015a] = new Slot346Function();
		result[0x015b] = new Slot347Function();
		result[0x0167] = new Slot359Function();
		result[0x016a] = TrailingSlotFunctions.SLOT_362;
		result[0x016b] = TrailingSlotFunctions.SLOT_363;
		// fill empty slots with named functions where metadata exists
		for (int i = 0; i < result.length; i++) {
			// This loop runs after every fixed assignment, so a fixed operator always takes
			// precedence over name metadata. Only slots that are still null are looked at.
			TileCombiner operator = result[i];
			if (operator == null) {
				// An index with no metadata stays null, and getOperator then throws for it.
				FunctionInfo info = FunctionInfoTable.getByIndex(i);
				if (null != info) {
					// Example: slot 0x000e has no fixed entry, so if FunctionInfoTable knows index
					// 14, that slot gets a NamedFunction with that entry's name.
					operator = new NamedFunction(info.getName());
					result[i] = operator;
				}
			}
		}
		return result;
	}

	/**
	 * Built once when the class initializes. The array is public, so any write to it changes what
	 * getOperator returns from then on.
	 */
	public static final TileCombiner[] TABLE = createTable();
}
