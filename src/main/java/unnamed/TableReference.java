package unnamed;

/**
 * The record of a text cell whose text stands in the shared string table: after the row, column
 * and format index, the index of the text in the table.
 */
public final class TableReference extends DataRecord {

    /**
     * 0x00FD is 253.
     */
    public static final short TYPE_CODE = 0x00FD;

    private int index;

    public TableReference(TokenReader in) {
        // The base constructor reads its fields from the stream first; the string index follows
        // them.
        super(in);
        index = in.readInt();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    @Override
    public String typeName() {
        return RecordNames.decode("");
    }

    /** The index of the text in the shared string table */
    public int getIndex() {
        return index;
    }

    @Override
    public int getDataSize() {
        // Must stay equal to the bytes writeData writes: one int, 4 bytes.
        return 4;
    }

    @Override
    public void appendDetails(StringBuilder buf) {
        buf.append(RecordLabels.decode("")).append(index);
    }

    @Override
    public void writeData(DataWriter out) {
        // Writes only the index, which keeps it in step with getDataSize.
        out.writeInt(index);
    }
}
