package unnamed;

/**
 * Formats the numbers of a record for its text: as hex digits (see {@link Hex}).
 */
public final class ValueFormatter {

    private ValueFormatter() {
    }

    /** The low 16 bits of the value as 4 hex digits */
    public static String formatShort(int value) {
        // The cast keeps the low 16 bits: 0x12345 gives "2345".
        return Hex.toHex4((short) value);
    }

    /** The value as 8 hex digits */
    public static String formatInt(int value) {
        return Hex.toHex8(value);
    }
}
