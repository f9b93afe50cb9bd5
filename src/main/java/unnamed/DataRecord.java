package unnamed;

/**
 * A {@link BinaryRecord} about one cell whose subclass names the value part: its size as the data
 * size, its writing as writeData. The record itself is the row, column and format index, then
 * the value.
 */
public abstract class DataRecord extends BinaryRecord {

    private static final int CELL_SIZE = 6;

    protected DataRecord() {
    }

    /** Reads the row, column and format index */
    protected DataRecord(TokenReader in) {
        super(in);
    }

    /** The name of the record kind */
    public abstract String typeName();

    /** Appends the value as text */
    public abstract void appendDetails(StringBuilder buf);

    /** Writes the value */
    public abstract void writeData(DataWriter out);

    /** Gives the target (a copy being made) this record's row, column and format index */
    protected final void copyInto(DataRecord target) {
        copyTo(target);
    }

    @Override
    public String getName() {
        return typeName();
    }

    @Override
    public void appendTo(StringBuilder buf) {
        appendDetails(buf);
    }

    /** Writes the row, column and format index, then the value */
    @Override
    public void write(DataWriter out) {
        out.writeShort(getRow());
        out.writeShort(getColumn());
        out.writeShort(getFormatIndex());
        writeData(out);
    }

    /** The whole record: the 4-byte header, the cell part and the value */
    @Override
    public int computeSize() {
        return 4 + CELL_SIZE + getDataSize();
    }

    /** Writes the type, the length of the cell part and value, and both at offset */
    @Override
    public int readInto(int offset, byte[] data) {
        int length = CELL_SIZE + getDataSize();
        ArrayRecordOutput out = new ArrayRecordOutput(data, offset, 4 + length);
        out.writeShort(getSid());
        out.writeShort(length);
        write((DataWriter) out);
        return out.getWriteIndex() - offset;
    }
}
