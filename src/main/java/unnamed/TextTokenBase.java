package unnamed;

/**
 * A formula token that refers to one cell: its row, and its column whose top bits say whether
 * the row (bit 15) and the column (bit 14) are relative.
 */
public abstract class TextTokenBase extends FormulaToken {

    /**
     * Both relative flags live in the top bits of the stored column; the row is stored as given.
     */
    private static final int ROW_RELATIVE = 0x8000;
    private static final int COLUMN_RELATIVE = 0x4000;
    private static final int COLUMN_MASK = 0x3FFF;

    private final int row;
    private final int column;

    protected TextTokenBase(KeyPart cell) {
        this(cell.getRow(), cell.getColumn(), !cell.isRowFixed(), !cell.isColumnFixed());
    }

    protected TextTokenBase(ByteReader2 in) {
        // The column word is kept as read, flag bits included.
        row = in.readUnsignedShort();
        column = in.readUnsignedShort();
    }

    protected TextTokenBase(int row, int column, boolean rowRelative, boolean columnRelative) {
        this.row = row;
        // Only the low 14 bits of the column survive. For example, column 3 with both parts
        // relative is stored as 0xC003.
        this.column = (column & COLUMN_MASK) | (rowRelative ? ROW_RELATIVE : 0) | (columnRelative ? COLUMN_RELATIVE : 0);
    }

    /** The code of the token without its operand class */
    public abstract byte getTypeCode();

    @Override
    public int getSize() {
        // One type byte plus two 2-byte fields.
        return 5;
    }

    @Override
    public void write(DataWriter out) {
        out.writeByte(getTypeCode() + getClassOffset());
        out.writeShort(row);
        out.writeShort(column);
    }

    @Override
    public byte getSubType() {
        return CLASS_REF;
    }

    /** The cell like B3, '$' before each fixed part */
    @Override
    public String toText() {
        // Passes true where a relative bit is clear: the reverse of the flags set in the
        // constructor.
        return new KeyPart(row, column & COLUMN_MASK, (column & ROW_RELATIVE) == 0,
                (column & COLUMN_RELATIVE) == 0).describe();
    }
}
