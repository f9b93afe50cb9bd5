package unnamed;

/**
 * A record about one cell: its row, column and format index, then the value the subclass writes.
 * A record read with its cell part (or copied from one) writes the cell part before the value.
 */
public abstract class BinaryRecord extends Record3 {

    private int row;
    private int column;
    private int formatIndex;
    /**
     * Whether the cell part is written: true when the record was read, copied by copyTo, otherwise
     * false unless the constructor sets it.
     */
    private boolean cell;

    protected BinaryRecord() {
    }

    /** A record that carries the cell part or not */
    protected BinaryRecord(boolean cell) {
        this.cell = cell;
    }

    /** Reads the row, column and format index */
    protected BinaryRecord(TokenReader in) {
        // Each field is read as an unsigned 16-bit value, so it lies in 0..65535.
        row = in.readUShort();
        column = in.readUShort();
        formatIndex = in.readUShort();
        cell = true;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    /** Gives the target this record's row, column and format index */
    protected final void copyTo(BinaryRecord target) {
        target.row = row;
        target.column = column;
        target.formatIndex = formatIndex;
        // The flag is copied too, so the target writes the cell part exactly when this record
        // does.
        target.cell = cell;
    }

    /** The whole record: the 4-byte header, the cell part if it has one, and the value */
    @Override
    public int computeSize() {
        // 10 is the 4-byte header plus the 6-byte cell part; for example, an 8-byte value makes
        // 18.
        return cell ? 10 + getDataSize() : super.computeSize();
    }

    /** Writes the type, the length, the cell part and the value at offset */
    @Override
    public int readInto(int offset, byte[] data) {
        if (!cell) {
            return super.readInto(offset, data);
        }
        // The length field counts the cell part and the value but not the header: an 8-byte value
        // gives 14, and 18 bytes are written.
        int length = 6 + getDataSize();
        // The output spans the header plus length, so 4 + length bytes from offset.
        ArrayRecordOutput out = new ArrayRecordOutput(data, offset, 4 + length);
        out.writeShort(getSid());
        out.writeShort(length);
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(formatIndex);
        // The subclass writes its value after the cell part.
        write((DataWriter) out);
        // Returns the number of bytes written from offset.
        return out.getWriteIndex() - offset;
    }

    public short getCode() {
        return recordType();
    }

    /** The name of the record kind */
    public String getName() {
        return getClass().getSimpleName();
    }

    /** Appends the record's value as text */
    public void appendTo(StringBuilder buf) {
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append(getName()).append(' ');
        appendTo(buf);
        return buf.toString();
    }
}
