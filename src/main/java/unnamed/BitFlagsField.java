/*
 * Keeps one 16-bit flags word for a record with type code 0x101a, read as a single short from a
 * TokenReader and written back as one short, so its data size is two bytes. The bits with masks 1,
 * 2 and 4 are exposed as read-only, hidden and system booleans through BitMask isSet and setFlag,
 * while setFlags replaces the whole word at once. toString shows the word in hex and in decimal,
 * then each of the three flags on its own line.
 */
package unnamed;

import com.twelvemonkeys.image.InverseColorMapIndexColorModel;

public final class BitFlagsField extends Record3 {
    
    /**
     * Each mask is a single bit of the flags word, with values 1, 2 and 4 for read-only, hidden
     * and system.
     */
    private static final BitMask READ_ONLY_FLAG = BitMasks.forMask(1);
    private static final BitMask HIDDEN_FLAG    = BitMasks.forMask(2);
    private static final BitMask SYSTEM_FLAG    = BitMasks.forMask(4);

    public static final short TYPE_CODE = 0x101a;

    /**
     * This word is the record's whole state. clone and serialize copy it as is, and setFlags may
     * also set bits that none of the three masks cover.
     */
    private short flags;

    public boolean isReadOnly() {
        // The cast to int sign-extends, so a word with bit 15 set becomes a negative int. The low
        // mask bits are unchanged by this.
        return READ_ONLY_FLAG.isSet((int) flags);
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public void setSystem(boolean value) {
        flags = SYSTEM_FLAG.setFlag(flags, value);
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    /**
     * Consumes exactly one short, which matches getDataSize of 2 and the single writeShort in
     * serialize.
     */
    public BitFlagsField(TokenReader in) {
        flags = in.readShort();
    }

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();

        buffer.append(InverseColorMapIndexColorModel.K(""));
        buffer.append(AbstractIndex.xorReverse(""))
              .append(InverseColorMapIndexColorModel.K(""))
              .append(Hex.toHex4(getFlags()))
              .append(AbstractIndex.xorReverse(""))
              .append(getFlags())
              .append(InverseColorMapIndexColorModel.K(""));

        buffer.append(System.getProperty(AbstractIndex.xorReverse("")));
        buffer.append(InverseColorMapIndexColorModel.K(""))
              .append(isReadOnly()).append('\n');
        buffer.append(AbstractIndex.xorReverse(""))
              .append(isHidden()).append('\n');
        buffer.append(InverseColorMapIndexColorModel.K(""))
              .append(isSystem()).append('\n');

        buffer.append(AbstractIndex.xorReverse(""));

        return buffer.toString();
    }

    public void setHidden(boolean value) {
        flags = HIDDEN_FLAG.setFlag(flags, value);
    }

    @Override
    public int getDataSize() {
        // Fixed at two bytes for the single short flags word.
        return 2;
    }

    public void setReadOnly(boolean value) {
        flags = READ_ONLY_FLAG.setFlag(flags, value);
    }

    @Override
    public Object clone() {
        // The no-argument constructor lets a copy be made without a reader. The primitive flags
        // value is then copied across.
        BitFlagsField rec = new BitFlagsField();
        rec.flags = flags;
        return rec;
    }

    public boolean isSystem() {
        return SYSTEM_FLAG.isSet((int) flags);
    }

    public BitFlagsField() {

    }

    public boolean isHidden() {
        return HIDDEN_FLAG.isSet((int) flags);
    }

    @Override
    public void serialize(DataWriter out) {
        out.writeShort(flags);
    }

    public short getFlags() {
        return flags;
    }

}
