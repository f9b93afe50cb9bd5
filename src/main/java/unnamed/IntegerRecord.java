package unnamed;

/**
 * Record holding a single integer value.
 */
public final class IntegerRecord extends Record3 {
    public static final short TAG = 0xd5;

    private int value;

    /**
     * Constructor for IntegerRecord.
     *
     * @param reader TokenReader
     */
    public IntegerRecord(TokenReader reader) {
        value = reader.readValue();
    } // IntegerRecord(TokenReader)

    @Override
    public int getLength() {
        return 2;
    } // getLength()

    @Override
    public short getTag() {
        return TAG;
    } // getTag

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        buffer.append(Header.decode(""));
        buffer.append(Label.decode("")).append(Hex.format(value)).append('\n');
        buffer.append(Header.decode(""));
        return buffer.toString();
    } // toString()

    @Override
    public void write(DataWriter writer) {
        writer.writeValue(value);
    } // write(DataWriter)
} // class IntegerRecord
