package unnamed;

/**
 * A formula token that refers to a rectangle of cells: its first and last row and column,
 * each relative or fixed. The rows are written as two unsigned shorts, the columns as two
 * shorts whose top bits say whether the row (bit 15) and the column (bit 14) are relative.
 */
public abstract class AbstractBase extends Item2 {

    /**
     * These flags live in the column words. The row words hold only the row number.
     */
    private static final int ROW_RELATIVE = 0x8000;
    private static final int COLUMN_RELATIVE = 0x4000;
    private static final int COLUMN_MASK = 0x3FFF;

    private int firstRow;
    private int lastRow;
    private int firstColumn;
    private int lastColumn;

    protected AbstractBase() {
    }

    protected AbstractBase(int firstRow, int lastRow, int firstColumn, int lastColumn,
            boolean firstRowRelative, boolean lastRowRelative, boolean firstColumnRelative, boolean lastColumnRelative) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        // The column keeps only its low 14 bits. The flags of both the row and the column are
        // stored in the same word.
        this.firstColumn = encodeColumn(firstColumn, firstRowRelative, firstColumnRelative);
        this.lastColumn = encodeColumn(lastColumn, lastRowRelative, lastColumnRelative);
    }

    protected AbstractBase(BaseKey key) {
        // The key says whether a part is fixed, and the token stores whether it is relative, so
        // each flag is negated.
        this(key.getFirst().getRow(), key.getLast().getRow(), key.getFirst().getColumn(), key.getLast().getColumn(),
                !key.getFirst().isRowFixed(), !key.getLast().isRowFixed(),
                !key.getFirst().isColumnFixed(), !key.getLast().isColumnFixed());
    }

    private static int encodeColumn(int column, boolean rowRelative, boolean columnRelative) {
        // Example: column 3 with a relative row and a fixed column gives 0x8003. Column 0x4003
        // would lose its high bits and give the same value.
        return (column & COLUMN_MASK) | (rowRelative ? ROW_RELATIVE : 0) | (columnRelative ? COLUMN_RELATIVE : 0);
    }

    /** The size of the token, type byte included */
    public abstract int getTypeCode();

    /** The text of the token in a formula */
    public abstract String toStringValue();

    /** The offset added to the type byte: the token's operand class */
    public byte getTypeOffset() {
        return getKind();
    }

    protected final void readFrom(ByteReader2 in) {
        // The column words are read with their flags; formatValue splits them out.
        firstRow = in.readUnsignedShort();
        lastRow = in.readUnsignedShort();
        firstColumn = in.readUnsignedShort();
        lastColumn = in.readUnsignedShort();
    }

    protected final void writeBody(DataWriter out) {
        out.writeShort(firstRow);
        out.writeShort(lastRow);
        out.writeShort(firstColumn);
        out.writeShort(lastColumn);
    }

    /** The rectangle like A1:B2, '$' before each fixed part */
    protected final String formatValue() {
        // A clear bit means the part is fixed, which is what KeyPart takes.
        KeyPart first = new KeyPart(firstRow, firstColumn & COLUMN_MASK,
                (firstColumn & ROW_RELATIVE) == 0, (firstColumn & COLUMN_RELATIVE) == 0);
        KeyPart last = new KeyPart(lastRow, lastColumn & COLUMN_MASK,
                (lastColumn & ROW_RELATIVE) == 0, (lastColumn & COLUMN_RELATIVE) == 0);
        return new BaseKey(first, last).describe();
    }
}
