/*
 * Holds a fixed 22-byte block payload. The payload is read whole from a reader after a length
 * check, written back after its type code and length, and deep-copied on clone.
 */
package unnamed;

public final class ByteArrayAttribute2 extends AbstractBlock {
    
    /**
     * The TYPE_CODE for this block type
     */
    public static final short TYPE_CODE = 0x0d;

    /**
     * The expected data length
     */
    private static final int DATA_LENGTH = 22;

    /**
     * The raw data stored by this block
     */
    private byte[] data;

    public ByteArrayAttribute2() {
        this.data = new byte[DATA_LENGTH];
    }

    public ByteArrayAttribute2(ByteReader2 reader, int length) {
        // Rejects any declared length other than 22 before reading, so no bytes are taken from the
        // reader on a mismatch.
        if (length != DATA_LENGTH) {
            throw new RuntimeWrapException(PackedRecord.unscramble("") +
                length + DebugStringsB.text(""));
        }

        byte[] data = new byte[length];
        reader.readFully(data);
        this.data = data;
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void writeTo(DataWriter sink) {
        sink.writeShort(TYPE_CODE);
        sink.writeShort(data.length);
        sink.write(data);
    }

    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append(PackedRecord.unscramble("")).append("\n");
        buf.append(DebugStringsB.text("")).append(getSize());
        buf.append("\n");
        buf.append(PackedRecord.unscramble("")).append(Hex.byteArrayToString(data));
        buf.append("\n");
        buf.append(DebugStringsB.text(""));
        buf.append("\n");

        return buf.toString();
    }
    
    @Override
    public Object clone() {
        ByteArrayAttribute2 unknown = new ByteArrayAttribute2();
        byte[] data = new byte[this.data.length];
        System.arraycopy(this.data, 0, data, 0, data.length);
        unknown.data = data;
        return unknown;
    }
}
