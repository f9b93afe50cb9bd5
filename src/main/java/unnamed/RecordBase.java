package unnamed;

/**
 * A record about one cell: row, column and format index, then the value the subclass writes
 * under {@link #writeValue}. Also the base of the record parts that describe themselves by a
 * kind, a code and a label.
 */
public abstract class RecordBase extends Record3 {

    private int row;
    private int column;
    private int formatIndex;
    private byte tokenClass;

    protected RecordBase() {
    }

    /** Reads the row, column and format index */
    protected RecordBase(TokenReader in) {
        // Three unsigned shorts in this order; the value is left for the subclass to read.
        row = in.readUShort();
        column = in.readUShort();
        formatIndex = in.readUShort();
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

    /** Gives the target (a copy being made) the row, column and format index of this record */
    protected final void copyFrom(RecordBase target) {
        // Copies from this record into the target, not the other way round.
        target.row = row;
        target.column = column;
        target.formatIndex = formatIndex;
    }

    /** The size of the value the subclass writes */
    public int valueSize() {
        return 0;
    }

    /** Writes the value of the record */
    public void writeValue(DataWriter out) {
    }

    /** Appends the value of the record as text */
    public void appendTo(StringBuilder out) {
    }

    @Override
    public int getDataSize() {
        // 6 is three 2-byte fields. For example, an 8-byte value gives 14 data bytes, or 18 bytes
        // with the header.
        return 6 + valueSize();
    }

    @Override
    public void write(DataWriter out) {
        // Must keep the order the constructor reads in: row, column, format index, then the value.
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(formatIndex);
        writeValue(out);
    }

    public String getDescription() {
        return getClass().getSimpleName();
    }

    public String getLabel() {
        return getDescription();
    }

    public byte getKind() {
        return 0;
    }

    public byte getCode() {
        return 0;
    }

    public int getVersion() {
        // This is the data size, 6 plus valueSize, not a field of its own.
        return getDataSize();
    }

    /** The token class added to a token's code when it is written (0: reference) */
    public byte getOffset() {
        return tokenClass;
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        out.append(getDescription()).append(' ');
        appendTo(out);
        return out.toString();
    }
}
