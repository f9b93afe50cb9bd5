package unnamed;

/**
 * A block of cells of a selection: first and last row (16 bits each), first and last column (8 bits each).
 */
public class RangeEntry {
    // bytes of one range in a record
    public static final int ENCODED_SIZE = 6;

    private final int firstRow;
    private final int lastRow;
    private final int firstColumn;
    private final int lastColumn;

    public RangeEntry(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        this.firstRow = firstRow;
        this.lastRow = lastRow;
        this.firstColumn = firstColumn;
        this.lastColumn = lastColumn;
    }

    public RangeEntry(TokenReader in) {
        // The read order matches write: first row, last row, first column, last column. Rows take
        // 2 bytes and columns 1, so 6 bytes in all.
        this(in.readUShort(), in.readUShort(), in.readUByte(), in.readUByte());
    }

    public void write(DataWriter out) {
        out.writeShort(firstRow);
        out.writeShort(lastRow);
        out.writeByte(firstColumn);
        out.writeByte(lastColumn);
    }

    // the bytes of the given number of ranges
    public static int sizeOf(int count) {
        // For example, 3 ranges take 18 bytes.
        return count * ENCODED_SIZE;
    }
}
