package unnamed;

/**
 * A cell range read from a record (first row, last row, first column, last column);
 * one made without a reader has them all 0.
 */
public abstract class BlockBase extends RangeRef {

    protected BlockBase(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        super(firstRow, lastRow, firstColumn, lastColumn);
    }

    protected BlockBase(TokenReader in) {
        // Starts at zero so a null reader leaves an all-zero range. Otherwise four unsigned shorts
        // replace the zeros in order.
        super(0, 0, 0, 0);
        if (in != null) {
            set(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort());
        }
    }
}
