package unnamed;

import java.awt.Point;

/**
 * The image side of an inverse wavelet transform: sizes and offsets of the
 * image, its tiles and components, read from the multi-resolution data it
 * stands on ({@link Owner}) at the resolution it puts out. The image is put
 * out at full resolution; each tile-component at the resolution of its own
 * number of decomposition levels.
 * <p>
 * The members of {@link Owner} as read here: getWidth the current tile index,
 * getBandCount the number of components, getDepth and getHeight the nominal
 * tile width and height, getMinX and getMinY the tile-part origin,
 * getPixelCount the number of tiles, mapPoint the current tile, mapOffset the
 * tiles across and down, setPosition and refresh the moves to a tile; at a
 * resolution level rl: getSampleAt(rl) and getIndexOf(rl) the current tile's
 * width and height, getRowLength(rl) and getSpan(rl) the image width and
 * height, getColumnStart(rl) and getRowStart(rl) the image origin;
 * getTileIndex(c) and getBandOffset(c) the subsampling of component c;
 * getStride(c, rl) and getRegionCount(c, rl) the component's width and height,
 * getOffset(c, rl) and getSampleRegion(c, rl) its origin; getVolume(t, c, rl)
 * and mapRegion(t, c, rl) the width and height of tile t, component c.
 */
public abstract class BindingBase {

    /** The multi-resolution data this transform reads. */
    public Owner owner;

    public Descriptor descriptor;

    /** The resolution level the image is put out at. */
    public int level;

    /** The lowest number of decomposition levels of all tile-components. */
    public int maxLevel;

    public BindingBase(Owner owner, Descriptor descriptor) {
        this.owner = owner;
        this.descriptor = descriptor;
        // Output starts at the lowest number of decomposition levels over all tile-components. The
        // image-wide getters read at level.
        maxLevel = descriptor.rateControl.getMin();
        level = maxLevel;
    }

    /** The number of decomposition levels of tile t, component c. */
    private int levelsOf(int t, int c) {
        // The stored value must be an Integer; a null would fail on unboxing.
        return (Integer) descriptor.rateControl.getTileCompVal(t, c);
    }

    /** The lowest number of decomposition levels among the current tile's components. */
    private int tileLevel() {
        int t = getTileIdx();
        // Starts at MAX_VALUE so that any component lowers it. With no components the result stays
        // MAX_VALUE.
        int rl = Integer.MAX_VALUE;
        for (int c = owner.getBandCount() - 1; c >= 0; c--) {
            int l = levelsOf(t, c);
            if (l < rl) {
                rl = l;
            }
        }
        return rl;
    }

    public int getTileWidth() {
        // Read at the smallest level among the tile's components; components with levels 3 and 5
        // read at 3.
        return owner.getSampleAt(tileLevel());
    }

    public int getTileHeight() {
        return owner.getIndexOf(tileLevel());
    }

    public int getNomTileWidth() {
        return owner.getDepth();
    }

    public int getNomTileHeight() {
        return owner.getHeight();
    }

    public int getImgWidth() {
        return owner.getRowLength(level);
    }

    public int getImgHeight() {
        return owner.getSpan(level);
    }

    public int getNumComps() {
        return owner.getBandCount();
    }

    public int getCompSubsX(int component) {
        return owner.getTileIndex(component);
    }

    public int getCompSubsY(int component) {
        return owner.getBandOffset(component);
    }

    public int getTileCompWidth(int tile, int component) {
        // Each tile-component is sized at its own number of levels, not at level.
        return owner.getVolume(tile, component, levelsOf(tile, component));
    }

    public int getTileCompHeight(int tile, int component) {
        return owner.mapRegion(tile, component, levelsOf(tile, component));
    }

    public int getCompImgWidth(int component) {
        return owner.getStride(component, descriptor.rateControl.getMinInComp(component));
    }

    public int getCompImgHeight(int component) {
        return owner.getRegionCount(component, descriptor.rateControl.getMinInComp(component));
    }

    public void setTile(int x, int y) {
        // The getters for the current tile follow this move, and so does nextTile.
        owner.setPosition(x, y);
    }

    public void nextTile() {
        owner.refresh();
    }

    public Point getTile(Point p) {
        return owner.mapPoint(p);
    }

    public int getTileIdx() {
        // tileLevel, getCompULX and getCompULY take their levels from this tile, so their results
        // change after setTile or nextTile.
        return owner.getWidth();
    }

    public int getCompULX(int component) {
        return owner.getOffset(component, levelsOf(getTileIdx(), component));
    }

    public int getCompULY(int component) {
        return owner.getSampleRegion(component, levelsOf(getTileIdx(), component));
    }

    public int getTilePartULX() {
        return owner.getMinX();
    }

    public int getTilePartULY() {
        return owner.getMinY();
    }

    public int getImgULX() {
        // Image origin and image size are read at the same level.
        return owner.getColumnStart(level);
    }

    public int getImgULY() {
        return owner.getRowStart(level);
    }

    public Point getNumTiles(Point p) {
        return owner.mapOffset(p);
    }

    public int getNumTiles() {
        return owner.getPixelCount();
    }
}
