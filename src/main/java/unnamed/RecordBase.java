package unnamed;

/**
 * A {@link BinaryRecord} about one cell that writes its row, column and format index itself,
 * then the value the subclass writes under {@link #writeValue}. Also the base of the record parts
 * that describe themselves by a kind, a code and a label.
 */
public abstract class RecordBase extends BinaryRecord {

    private byte tokenClass;

    protected RecordBase() {
    }

    /** Reads the row, column and format index */
    protected RecordBase(TokenReader in) {
        super(in);
    }

    /** Gives the target (a copy being made) the row, column and format index of this record */
    protected final void copyFrom(RecordBase target) {
        copyTo(target);
    }

    /** The size of the value the subclass writes */
    public int valueSize() {
        return 0;
    }

    /** Writes the value of the record */
    public void writeValue(DataWriter out) {
    }

    @Override
    public int getDataSize() {
        return 6 + valueSize();
    }

    @Override
    public void write(DataWriter out) {
        out.writeShort(getRow());
        out.writeShort(getColumn());
        out.writeShort(getFormatIndex());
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

    /** A record part has no type code of its own */
    @Override
    public short getCode() {
        return 0;
    }

    public int getVersion() {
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
