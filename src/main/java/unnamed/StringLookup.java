package unnamed;

/**
 * A property of a drawing chunk: a 2-byte id (property number in the low 14 bits, bit 14: the
 * value names a picture, bit 15: the value has data after the property table) and its value.
 */
public abstract class StringLookup implements KeyedItem {

    private final short id;

    public StringLookup(short id) {
        this.id = id;
    }

    public StringLookup(short number, boolean hasData, boolean namesPicture) {
        // The number must fit in 14 bits or it spills into the flags; 0x0104 with hasData gives
        // 0x8104.
        this((short) (number | (hasData ? 0x8000 : 0) | (namesPicture ? 0x4000 : 0)));
    }

    // Decoders of the hidden strings: give their argument back unchanged.
    public static String lookup(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }

    /** The whole id, with its flag bits */
    public short getType() {
        return id;
    }

    /** The property number */
    public short getCode() {
        // Drops both flags: 0xC104 gives 0x0104.
        return (short) (id & 0x3FFF);
    }

    public short getId() {
        return getCode();
    }

    public short getKey() {
        return getCode();
    }

    /** True if the value has data after the property table */
    public boolean hasData() {
        // 0x8000 is the sign bit of the short; the test still holds for negative ids.
        return (id & 0x8000) != 0;
    }

    public boolean getFormat() {
        return hasData();
    }

    /** True if the value names a picture */
    public boolean getLabel() {
        return (id & 0x4000) != 0;
    }

    /** The bytes the property takes: a 6-byte table entry */
    public int getSize() {
        // Always 6, however large the data after the table.
        return 6;
    }

    /** Writes the table entry; gives the bytes written */
    public abstract int writeHeader(byte[] data, int offset);

    /** Writes the data after the table; gives the bytes written */
    public abstract int writeBody(byte[] data, int offset);
}
