/*
 * Stores a boolean flag as a two-byte short block. It is read from a token reader, written back as
 * a single short and copied on clone.
 */
package unnamed;

public final class ShortFlagAttribute extends Record3 {

    /**
     * The TYPE_CODE for this block type
     */
    public static final short TYPE_CODE = 0x82;

    /**
     * Public and unchecked; only 1 counts as enabled, so any other stored value reads as false.
     */
    public short value;

    public ShortFlagAttribute() {
    }

    /**
     * Creates a new block from the provided token reader.
     *
     * @param reader The TokenReader from which to load this block
     */
    public ShortFlagAttribute(TokenReader reader) {
        value = reader.readShort();
    }
    
    public boolean isEnabled() {
        return value == 1;
    }
    
    public void setEnabled(boolean e) {
        if (e) {
            value = 1;
        } else {
            value = 0;
        }
    }

    @Override
    public int size() {
        // Counts just the two bytes of the value; writeTo emits no type code or length header.
        return 2;
    }

    @Override
    public void writeTo(DataWriter sink) {
        sink.writeShort(value);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }
    
    @Override
    public Object clone() {
        // Copies only the value field; the new block starts from the no-argument constructor.
        ShortFlagAttribute block = new ShortFlagAttribute();
        block.value = value;
        return block;
    }
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(DebugStringsD.text(""));
        sb.append(TrigTable.unscramble("")).append(isEnabled()).append("\n");
        sb.append(DebugStringsD.text(""));
        return sb.toString();
    }
}
