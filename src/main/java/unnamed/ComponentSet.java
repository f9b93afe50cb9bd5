package unnamed;

/**
 * TIFF image data laid out in tiles of a given width and height.
 */
public class ComponentSet extends TileDecoder {

    /**
     * Exposed without a copy. getSegments gives the same array.
     */
    public final ByteBackedSegment[] tiles;
    public final int tileWidth;
    public final int tileHeight;

    public ComponentSet(ByteBackedSegment[] tiles, int tileWidth, int tileHeight) {
        this.tiles = tiles;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    /**
     * All tiles are given at once, so nothing more is ever read.
     */
    public boolean hasMore() {
        return false;
    }

    public ByteBackedSegment[] getSegments() {
        return tiles;
    }
}
