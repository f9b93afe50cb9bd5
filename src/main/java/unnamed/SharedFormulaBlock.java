package unnamed;

/**
 * The record of a formula that the cells of a range share: the range, 2 unused bytes, then the
 * formula's tokens. Each cell's own formula record only points at the first cell of the range.
 */
public final class SharedFormulaBlock extends BoundedBlock {

    public static final short TYPE_ID = 0x04BC;

    private int reserved;
    private EncodedSection formula;

    public SharedFormulaBlock(TokenReader in) {
        super(in);
        // The read order must match writeBody: the reserved short, then the formula length, then
        // the tokens.
        reserved = in.readUnsignedShort();
        int length = in.readUnsignedShort();
        // in.available() gives the bytes left in the record after the length field.
        formula = EncodedSection.readFromLength(length, in, in.available());
    }

    @Override
    public short getTypeId() {
        return TYPE_ID;
    }

    /** The shared formula */
    public EncodedSection getFormula() {
        return formula;
    }

    @Override
    public int getLength() {
        // Counts the 2 reserved bytes plus the formula as writeBody writes it.
        return 2 + formula.encodedLength();
    }

    @Override
    public void writeBody(DataWriter out) {
        out.writeShort(reserved);
        formula.writeWithLength(out);
    }
}
