/*
 * A binary record with id 638 whose body is one int, read right after super(data), written back by
 * write and counted as 4 bytes by getSize. getNumeric converts the stored int through
 * NumericConverter, and appendTo uses it for display. clone copies the int onto a fresh instance.
 */
package unnamed;

public final class WorkbookRecord extends BinaryRecord {
    public static final short VARIANT_C = 3;
    public static final short VARIANT_ZERO = 0;
    public static final short VARIANT_TWO = 2;
    public static final short VARIANT_ONE = 1;
    public static final short RECORD_ID = 638;

    private int numeric;

    public WorkbookRecord(TokenReader data) {
        super(data);

        numeric = data.readInt();
    }

    @Override
    public void appendTo(StringBuilder buf) {
        buf.append(HandlerRegistry.decodeText(""))
                .append(getNumeric());
    }

    @Override
    public short getRecordId() {
        return RECORD_ID;
    }

    private WorkbookRecord() {
        super();
    }

    @Override
    public void write(DataWriter rdr) {
        rdr.writeInt(numeric);
    }

    public double getNumeric() {
        return NumericConverter.convert(numeric);
    }

    @Override
    public int getSize() {
        // Matches the single writeInt in write, so changing the payload means changing both.
        return 4;
    }

    @Override
    public Object clone() {
        // The private no-argument constructor is used only here. numeric is set after copyTo fills
        // the inherited state.
        WorkbookRecord rec = new WorkbookRecord();
        copyTo(rec);

        rec.numeric = numeric;

        return rec;
    }

    @Override
    public String getName() {
        return BaseAccessor.reverseXorText("");
    }
}
