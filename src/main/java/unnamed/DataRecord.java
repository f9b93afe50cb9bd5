package unnamed;

/**
 * A {@link BinaryRecord} about one cell whose subclass names the value part: its size as the data
 * size, its writing as writeData. The record is always the row, column and format index, then
 * the value.
 */
public abstract class DataRecord extends BinaryRecord {

    /**
     * A record built in code rather than read from a TokenReader.
     */
    protected DataRecord() {
        super(true);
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

    /**
     * getName, appendTo and write route to the abstract methods, so a subclass supplies only
     * typeName, appendDetails and writeData.
     */
    @Override
    public String getName() {
        return typeName();
    }

    @Override
    public void appendTo(StringBuilder buf) {
        appendDetails(buf);
    }

    @Override
    public void write(DataWriter out) {
        writeData(out);
    }
}
