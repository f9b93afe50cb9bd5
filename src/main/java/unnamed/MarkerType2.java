/*
 * Fixed set of marker constants, each holding an integer code. fromCode maps a code back to its
 * shared instance, so constants obtained through it can be compared by reference. describe names
 * any code: registered names come first, then fixed texts for two special codes, then a generic
 * text containing the number. toString joins the class name with describe of the code.
 */
package unnamed;

public final class MarkerType2 implements FileEntry {
    public static final MarkerType2 NONE = new MarkerType2(0);
    public static final MarkerType2 SHORT = new MarkerType2(7);
    public static final MarkerType2 MEDIUM = new MarkerType2(15);
    public static final MarkerType2 LONG = new MarkerType2(23);
    public static final MarkerType2 EXTENDED = new MarkerType2(29);
    public static final MarkerType2 WIDE = new MarkerType2(36);
    public static final MarkerType2 MAXIMUM = new MarkerType2(42);
    public static final MarkerType2 SPECIAL = new MarkerType2(-60);
    private static final int ROW_CODE = -30;
    private static final int SPECIAL_CODE = -60;
    /**
     * Declared but never read; describe calls MarkerRegistry statically instead.
     */
    private static final MarkerRegistry registry = null;
    /** The code of this marker. */
    private int value;

    /**
     * @param type the marker code
     */
    private MarkerType2(int type) {
        value = type;
    }

    /**
     * Returns the code of this marker.
     *
     * @return		the marker code.
     */
    public int getValue() {
        return value;
    }

    /**
     * Handles any int, not only codes with a constant. -30 has no constant yet still gets its own
     * text here.
     */
    public static String describe(int type) {
        if (MarkerRegistry.isRegistered(type)) {
            return MarkerRegistry.nameOf(type);
        }
        switch (type) {
            // Reached only when MarkerRegistry has no name for the code.
            case (ROW_CODE):
                return HandlerRegistry.decodeText("");
            case (SPECIAL_CODE):
                return Messages4.decodeText("");
            default:
                return Messages4.decodeText("") + type + HandlerRegistry.decodeText("");
        }
    }

    /**
     * Returns the <code>MarkerType2</code> constant with the given code.
     *
     * @param type		the marker code.
     * @return			the matching constant
     * @exception		RuntimeException if no constant has that code.
     */
    public static MarkerType2 fromCode(int type) {
        // Every code without a constant throws, including -30, which describe still accepts.
        switch (type) {
            case (SPECIAL_CODE):
                return SPECIAL;
            case (0):
                return NONE;
            case (7):
                return SHORT;
            case (15):
                return MEDIUM;
            case (23):
                return LONG;
            case (29):
                return EXTENDED;
            case (36):
                return WIDE;
            case (42):
                return MAXIMUM;
            default:
                throw new RuntimeException(Messages4.decodeText("") + type + HandlerRegistry.decodeText(""));
        }
    }

    @Override
    public String toString() {
        // Uses describe, so a code registered in MarkerRegistry shows its registered name.
        StringBuffer buf = new StringBuffer(64);
        buf.append(getClass().getName()).append(Messages4.decodeText(""));
        buf.append(describe(value));
        buf.append(HandlerRegistry.decodeText(""));
        return buf.toString();
    }
}
