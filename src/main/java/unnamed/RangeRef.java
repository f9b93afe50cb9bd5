package unnamed;

/**
 * A rectangle of cells as a record stores it: four 2-byte values, first row, last row,
 * first column, last column.
 */
public class RangeRef extends ChildEntry {

    /** The bytes a range takes */
    public static final int ENCODED_SIZE = 8;

    public RangeRef(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        super(firstRow, lastRow, firstColumn, lastColumn);
    }

    public RangeRef(TokenReader in) {
        // Four unsigned 2-byte values, in the same order write uses: 8 bytes in all.
        this(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort());
    }

    public void write(DataWriter out) {
        out.writeShort(getFirst());
        out.writeShort(getSecond());
        out.writeShort(getThird());
        out.writeShort(getFourth());
    }

    public RangeRef copy() {
        // A new range with the same four values.
        return new RangeRef(getFirst(), getSecond(), getThird(), getFourth());
    }
}
