package unnamed;

import java.awt.Point;

/**
 * Image data laid out on a grid of tiles, with components that may be
 * subsampled: sizes and offsets of the image, its tiles and components, and
 * the current tile.
 */
public interface GridBase {

    /**
     * The width of the current tile, as against the nominal tile width.
     */
    int getTileWidth();

    int getTileHeight();

    int getNomTileWidth();

    int getNomTileHeight();

    int getImgWidth();

    int getImgHeight();

    int getNumComps();

    int getCompSubsX(int component);

    int getCompSubsY(int component);

    int getTileCompWidth(int tile, int component);

    int getTileCompHeight(int tile, int component);

    int getCompImgWidth(int component);

    int getCompImgHeight(int component);

    /** The number of bits of the nominal range of the component's samples. */
    int getNomRangeBits(int component);

    /** Makes the tile at column x, row y the current one. */
    void setTile(int x, int y);

    /** Moves to the next tile, in raster order. */
    void nextTile();

    /** Returns the column and row of the current tile. */
    Point getTile(Point p);

    /**
     * The index of the current tile, the one chosen by setTile or nextTile.
     */
    int getTileIdx();

    int getCompULX(int component);

    int getCompULY(int component);

    int getTilePartULX();

    int getTilePartULY();

    int getImgULX();

    int getImgULY();

    /** Returns the number of tiles across and down. */
    Point getNumTiles(Point p);

    /**
     * The plain count, where getNumTiles(Point) gives columns and rows.
     */
    int getNumTiles();
}
