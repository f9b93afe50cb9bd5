/*
 * Holds a binary record with the type id 0x1016. It consists of a 16-bit count followed by that
 * many signed 16-bit values, read from a TokenReader and written in the same order. It reports its
 * byte size, a text form, and a copy that has its own array.
 */
package unnamed;

public final class ShortArrayRecord extends BinaryRecord {

    public static final short TYPE_ID = 0x1016;
    private short[] values;

    /**
     * Keeps the given array itself, so later changes to that array show up in this record.
     */
    public ShortArrayRecord(short[] values) {
        this.values = values;
    }

    public ShortArrayRecord(TokenReader tokenReader) {
        // The count comes before the values, matching write. Counts outside 0 to 65535 are
        // rejected before an array is allocated.
        int size = tokenReader.readUShort();
        if (size < 0 || size > 0xFFFF) {
            throw new IllegalStateException("Invalid value count: " + size);
        }
        short[] values = new short[size];

        for (int i = 0; i < size; i++) {
            values[i] = tokenReader.readShort();
        }

        this.values = values;
    }

    public short[] getValues() {
        return values;
    }

    @Override
    public short getTypeId() {
        return TYPE_ID;
    }

    @Override
    public void write(DataWriter writer) {
        int size = values.length;
        writer.writeShort(size);
        for (int i = 0; i < size; i++) {
            writer.writeShort(values[i]);
        }
    }

    @Override
    public int getSize() {
        // Two bytes for the count plus two for each value, so three values take 2 + 3 × 2 = 8
        // bytes.
        return values.length * 2 + 2;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(TextDecoder.decode((Object) ""));
        buffer.append(LabelDecoder.decode("")).append(TextDecoder.decode((Object) "")).append(getValues()).append(LabelDecoder.decode(""));
        buffer.append("\n");
        buffer.append(TextDecoder.decode((Object) ""));
        return buffer.toString();
    }

    @Override
    public Object clone() {
        // Cloning the array gives the copy its own values, so changes to one record do not reach
        // the other.
        return new ShortArrayRecord((short[]) values.clone());
    }

}
