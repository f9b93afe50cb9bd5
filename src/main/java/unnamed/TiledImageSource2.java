package unnamed;

/**
 * A forward wavelet transform over a source of image data: it keeps the index
 * of the current tile and tells, for each tile-component, the filters and
 * decomposition it applies and where the code-block partition starts.
 */
public abstract class TiledImageSource2 extends ImageSourceBase {

    /** The index of the current tile. */
    public int tileIndex = 0;

    public TiledImageSource2(GridBase source) {
        super(source);
    }

    public void setTile(int x, int y) {
        // The base moves first; reading the index after that keeps tileIndex on the current tile.
        super.setTile(x, y);
        tileIndex = getTileIdx();
    }

    public void nextTile() {
        super.nextTile();
        // Same order as setTile. Any other way of changing the tile would leave tileIndex behind.
        tileIndex = getTileIdx();
    }

    /** The vertical origin of the code-block partition. */
    public abstract int getOffsetY();

    /** The data type of the transformed samples of tile t, component c. */
    public abstract int getTransform(int t, int c);

    /** The number of decomposition levels of tile t, component c. */
    public abstract int getMaxLevel(int t, int c);

    /** The horizontal filters of tile t, component c, one per level. */
    public abstract FilterBank[] getAnalysisBanks(int t, int c);

    /** The decomposition type of tile t, component c. */
    public abstract int getCompShift(int t, int c);

    /** The vertical filters of tile t, component c, one per level. */
    public abstract FilterBank[] getSynthesisBanks(int t, int c);

    /** The implementation type of the transform of tile t. */
    public abstract int getLayers(int t);

    /** Whether the transform of tile t, component c is reversible. */
    public abstract boolean isReversibleFor(int t, int c);
}
