/*
 * Forwards every grid and tile query of GridBase to one wrapped source and keeps no state besides
 * that reference. Moving to a tile through setTile or nextTile moves the wrapped source itself, so
 * anything else holding that source sees the same current tile. Subclasses override only the
 * answers they change and inherit the pass-through for the rest.
 */
package unnamed;

import java.awt.Point;

/**
 * Image data that answers every question about the grid from another source
 * of image data; subclasses change what they need.
 */
public abstract class ImageSourceBase implements GridBase {

    /** The source this one passes on to. */
    protected final GridBase source;

    /**
     * The source is stored as given; if it is null, every forwarding method throws
     * NullPointerException on first use.
     */
    public ImageSourceBase(final GridBase source) {
        this.source = source;
    }

    public int getTileWidth() {
        return source.getTileWidth();
    }

    public int getTileHeight() {
        return source.getTileHeight();
    }

    public int getNomTileWidth() {
        return source.getNomTileWidth();
    }

    public int getNomTileHeight() {
        return source.getNomTileHeight();
    }

    public int getImgWidth() {
        return source.getImgWidth();
    }

    public int getImgHeight() {
        return source.getImgHeight();
    }

    public int getNumComps() {
        return source.getNumComps();
    }

    public int getCompSubsX(int component) {
        return source.getCompSubsX(component);
    }

    public int getCompSubsY(int component) {
        return source.getCompSubsY(component);
    }

    public int getTileCompWidth(int tile, int component) {
        return source.getTileCompWidth(tile, component);
    }

    public int getTileCompHeight(int tile, int component) {
        return source.getTileCompHeight(tile, component);
    }

    public int getCompImgWidth(int component) {
        return source.getCompImgWidth(component);
    }

    public int getCompImgHeight(int component) {
        return source.getCompImgHeight(component);
    }

    public int getNomRangeBits(int component) {
        return source.getNomRangeBits(component);
    }

    /**
     * Changes the current tile of the wrapped source, so later tile-dependent answers such as
     * getTileIdx and getTileCompWidth follow it.
     */
    public void setTile(int x, int y) {
        source.setTile(x, y);
    }

    public void nextTile() {
        source.nextTile();
    }

    /**
     * The point is handed to the source unchanged; the source decides whether to fill it in or
     * return a new one.
     */
    public Point getTile(Point p) {
        return source.getTile(p);
    }

    public int getTileIdx() {
        return source.getTileIdx();
    }

    public int getCompULX(int component) {
        return source.getCompULX(component);
    }

    public int getCompULY(int component) {
        return source.getCompULY(component);
    }

    public int getTilePartULX() {
        return source.getTilePartULX();
    }

    public int getTilePartULY() {
        return source.getTilePartULY();
    }

    public int getImgULX() {
        return source.getImgULX();
    }

    public int getImgULY() {
        return source.getImgULY();
    }

    public Point getNumTiles(Point p) {
        return source.getNumTiles(p);
    }

    public int getNumTiles() {
        return source.getNumTiles();
    }
}
