package unnamed;

// Decoder of the hidden strings: gives its argument back unchanged.
// Also the image data of a TIFF directory: the strips (or tiles) that hold its pixels.
public abstract class TileDecoder {

    /** Whether the data is laid out in strips rather than tiles. */
    public abstract boolean hasMore();

    /** The strips or tiles, in file order. */
    public abstract ByteBackedSegment[] getSegments();

    /**
     * Static, so it works without an instance of this abstract class; returns s as it is.
     */
    public static String decode(String s) {
        return s;
    }

    public static String decodeLiteral(String s) {
        return s;
    }
}
