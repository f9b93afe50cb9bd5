package unnamed;

/**
 * The record of a note on a cell: its row and column, flags, the id of the shape that shows it and
 * the author's name. Only the row is kept.
 */
public final class KeyMarker extends Record3 {

    public static final short TYPE_CODE = 0x001C;

    private final int row;

    public KeyMarker(TokenReader in) {
        // The row is the first field, an unsigned 16-bit value from 0 to 65535.
        row = in.readUnsignedShort();
        // column, flags, shape id, author and padding are not kept
        in.readRemaining();
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    public int getRow() {
        return row;
    }
}
