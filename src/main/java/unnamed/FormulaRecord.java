package unnamed;

/**
 * The record of a formula cell: after the row, column and format index, the value the formula gave
 * when last worked out (8 bytes), its option flags, 4 unused bytes, then the formula's tokens.
 * A value whose top two bytes are 0xFFFF is not a number; its low byte gives its kind: 0 text (a
 * string record after this one holds it), 1 boolean, 2 error, 3 empty.
 */
public final class FormulaRecord extends DataRecord implements IndexedReferenceTarget {

    public static final short TYPE_CODE = 6;

    /**
     * The top two bytes are all ones; the kind of a special value sits in the low byte.
     */
    private static final long SPECIAL_MARK = 0xFFFF000000000000L;
    private static final int KIND_TEXT = 0;
    /** Option bit: the formula is a part of a shared formula */
    private static final int SHARED = 0x0008;

    private long valueBits;
    private int options;
    private int reserved;
    private EncodedSection formula;

    public FormulaRecord(TokenReader in) {
        super(in);
        // The raw bits are kept, so special values are written back unchanged.
        valueBits = in.readLong();
        options = in.readUnsignedShort();
        // Not interpreted; it is kept only so writeData can write it back as read.
        reserved = in.readInt();
        int length = in.readUnsignedShort();
        formula = EncodedSection.readFromLength(length, in, in.available());
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public String typeName() {
        return RecordNames.decode("");
    }

    /** The value last worked out; not a number where the value is of another kind */
    public double getValue() {
        // Special values give NaN rather than their raw bits read as a double.
        return isSpecial() ? Double.NaN : Double.longBitsToDouble(valueBits);
    }

    private boolean isSpecial() {
        return (valueBits & SPECIAL_MARK) == SPECIAL_MARK;
    }

    /** True if the value last worked out is text, held by the string record that follows */
    public boolean isDeferred() {
        // For example, bits 0xFFFF000000000000 are special with low byte 0, so the value is text.
        return isSpecial() && (int) (valueBits & 0xFF) == KIND_TEXT;
    }

    /** The tokens of the formula */
    public Item2[] getPayload() {
        return formula.decodeMembers();
    }

    /** The formula as stored */
    public EncodedSection getLayout() {
        return formula;
    }

    public void setLayout(EncodedSection formula) {
        this.formula = formula;
    }

    /** True if the formula is a part of a shared formula */
    public boolean isShared() {
        return (options & SHARED) != 0;
    }

    public void setShared(boolean shared) {
        // Only the shared bit changes; the other option bits are kept.
        options = shared ? options | SHARED : options & ~SHARED;
    }

    @Override
    public int getDataSize() {
        // 14 is the 8 value bytes, 2 option bytes and 4 reserved bytes, matching what writeData
        // writes before the formula.
        return 14 + formula.encodedLength();
    }

    @Override
    public void appendDetails(StringBuilder buf) {
        // Special values are shown as hex because they are not numbers.
        buf.append(RecordLabels.decode("")).append(isSpecial() ? Hex.toHex16(valueBits) : NumberText.format(getValue()));
    }

    @Override
    public void writeData(DataWriter out) {
        // This order must match the reads in the constructor.
        out.writeLong(valueBits);
        out.writeShort(options);
        out.writeInt(reserved);
        formula.writeWithLength(out);
    }
}
