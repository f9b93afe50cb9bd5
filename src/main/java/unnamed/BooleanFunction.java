/*
 * Base for logical functions that fold boolean arguments into one result. The public combine calls
 * combineArguments, which starts from initialValue() and feeds each converted argument through the
 * abstract two-argument combine. Area arguments (IntHolder) are walked cell by cell, IntTypeValue
 * arguments are unwrapped first, and values that convert to null are skipped. The static fields
 * hold shared singleton instances, and the SLOT_ fields point table numbers at them.
 */
package unnamed;

public abstract class BooleanFunction
implements TileCombiner {
    public static final TileCombiner andFunction;
    public static final TileCombiner xorFunction;
    public static final TileCombiner orFunction;
    public static final TileCombiner notFunction;
    public static final TileCombiner nandFunction;
    // the functions under their numbers in the operator table
    public static final TileCombiner SLOT_34 = new TrueResultProvider();
    public static final TileCombiner SLOT_35 = new ConstantResultProvider();
    public static final TileCombiner SLOT_36;
    public static final TileCombiner SLOT_37;
    public static final TileCombiner SLOT_38;

    /**
     * Returns the MEDIUM marker for an empty argument list. Otherwise it returns a BoolValue, or
     * the error code carried by a ParseFailure raised during conversion.
     */
    public final FileEntry combine(FileEntry[] fileEntryArray, int n, int n2) {
        if (fileEntryArray.length < 1) {
            return MarkerType2.MEDIUM;
        }
        try {
            boolean bl2 = this.combineArguments(fileEntryArray);
            return BoolValue.valueOf(bl2);
        }
        catch (ParseFailure parseFailure) {
            return parseFailure.getErrorCode();
        }
    }

    /**
     * Folds one converted value into the running result; each subclass supplies the operator.
     */
    public abstract boolean combine(boolean accumulated, boolean value);

    private boolean combineArguments(FileEntry[] fileEntryArray) throws ParseFailure {
        boolean bl = this.initialValue();
        boolean bl2 = false;
        int n = fileEntryArray.length;
        for (int i = 0; i < n; ++i) {
            Object object = fileEntryArray[i];
            Boolean bl3 = null;
            if (object instanceof IntHolder) {
                IntHolder fileEntry2 = (IntHolder)object;
                int n2 = fileEntry2.getHeight();
                int n3 = fileEntry2.getWidth();
                // Each cell of an area is converted with the flag true, unlike a plain argument,
                // which uses false; a cell that yields null does not count.
                for (int j = 0; j < n2; ++j) {
                    for (int k = 0; k < n3; ++k) {
                        FileEntry fileEntry = fileEntry2.valueAt(k, j);
                        bl3 = ScriptConversions.toBoolean(fileEntry, true);
                        if (bl3 == null) continue;
                        bl = this.combine(bl, bl3);
                        bl2 = true;
                    }
                }
                continue;
            }
            // A wrapped value is unwrapped and then converted with the same flag as an area cell.
            if (object instanceof IntTypeValue) {
                object = ((IntTypeValue)object).getInnerValue();
                bl3 = ScriptConversions.toBoolean((FileEntry)object, true);
            } else {
                bl3 = ScriptConversions.toBoolean((FileEntry)object, false);
            }
            if (bl3 == null) continue;
            bl = this.combine(bl, bl3);
            bl2 = true;
        }
        // bl2 records whether any value was folded. With none, for example an area whose cells all
        // convert to null, the call fails with MEDIUM rather than returning the initial value.
        if (!bl2) {
            throw new ParseFailure(MarkerType2.MEDIUM);
        }
        return bl;
    }

    /**
     * Start value of the fold, used before the first argument is applied.
     */
    public abstract boolean initialValue();

    static {
        // SLOT_36 to SLOT_38 alias the instances created here, so they must be assigned after
        // andFunction, orFunction and notFunction exist.
        notFunction = new LogicalNotOperator();
        andFunction = new AndFunction();
        orFunction = new OrFunction();
        xorFunction = new XorFunction();
        nandFunction = new NandFunction();
        SLOT_36 = andFunction;
        SLOT_37 = orFunction;
        SLOT_38 = notFunction;
    }
}
