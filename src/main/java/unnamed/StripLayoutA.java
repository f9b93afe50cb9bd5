package unnamed;

/**
 * TIFF image data laid out in strips of a given number of rows.
 */
public class StripLayoutA extends TileDecoder {

    public final ByteBackedSegment[] strips;
    public final int rowsPerStrip;

    public StripLayoutA(ByteBackedSegment[] strips, int rowsPerStrip) {
        this.strips = strips;
        // Neither the strips nor the row count is checked.
        this.rowsPerStrip = rowsPerStrip;
    }

    public boolean hasMore() {
        // True whatever the strips hold.
        return true;
    }

    /**
     * The array itself, not a copy.
     */
    public ByteBackedSegment[] getSegments() {
        return strips;
    }
}
