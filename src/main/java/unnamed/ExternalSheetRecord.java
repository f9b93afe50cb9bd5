package unnamed;

/**
 * The external sheet references of a book: their count, then for each the index of its book
 * (of the book's list of books) and the first and last sheet it spans. Formula tokens name
 * sheets by the index of such a reference.
 */
public final class ExternalSheetRecord extends Record3 {

    public static final short TYPE_CODE = 0x0017;

    private final int[] firstSheets;

    public ExternalSheetRecord(TokenReader in) {
        // The count is unsigned, from 0 to 65535; zero gives an empty record.
        int count = in.readUnsignedShort();
        firstSheets = new int[count];
        for (int i = 0; i < count; i++) {
            // Only the first sheet is kept; the book index and last sheet are still read to keep
            // the stream aligned.
            in.readUnsignedShort();
            firstSheets[i] = in.readShort();
            in.readShort();
        }
    }

    @Override
    public short getTypeCode() {
        return TYPE_CODE;
    }

    /** The number of references */
    public int count() {
        return firstSheets.length;
    }

    /** The first sheet of the reference */
    public int getFirstSheet(int refIndex) {
        // refIndex must be below count(), or the array access throws.
        return firstSheets[refIndex];
    }
}
