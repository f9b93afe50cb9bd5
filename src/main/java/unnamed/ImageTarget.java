package unnamed;

import java.awt.Rectangle;

/**
 * How an image is cut into tiles that are filtered one by one: tiles of a given size, row by row.
 */
public final class ImageTarget {
    public final int tileWidth;
    public final int tileHeight;

    public ImageTarget(int tileWidth, int tileHeight) {
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
    }

    /**
     * Ceiling division both ways: a 100 x 50 image in 32 x 32 tiles has 4 columns and 2 rows, so 8
     * tiles.
     */
    public int tileCount(int width, int height) {
        return ((width + tileWidth - 1) / tileWidth) * ((height + tileHeight - 1) / tileHeight);
    }

    /** The bounds of the tile of the given index in an image of the given size */
    public Rectangle tile(int width, int height, int index) {
        int columns = (width + tileWidth - 1) / tileWidth;
        int x = index % columns * tileWidth;
        int y = index / columns * tileHeight;
        // Edge tiles are clipped: tile 3 of that image starts at x 96 and is only 4 wide.
        return new Rectangle(x, y, Math.min(tileWidth, width - x), Math.min(tileHeight, height - y));
    }
}
