package unnamed;

/**
 * A record about one cell: its row, column and format index, then the value the subclass writes.
 */
public abstract class BinaryRecord extends Record3 {

    private int row;
    private int column;
    private int formatIndex;

    protected BinaryRecord() {
    }

    /** Reads the row, column and format index */
    protected BinaryRecord(TokenReader in) {
        row = in.readUShort();
        column = in.readUShort();
        formatIndex = in.readUShort();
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

    public int getFormatIndex() {
        return formatIndex;
    }

    public void setFormatIndex(int formatIndex) {
        this.formatIndex = formatIndex;
    }

    /** Gives the target this record's row, column and format index */
    protected final void copyTo(BinaryRecord target) {
        target.row = row;
        target.column = column;
        target.formatIndex = formatIndex;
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
