/*
 * Forwards each Owner call to a wrapped delegate so subclasses can override only the calls they
 * need to change. refresh and setPosition are the only methods that do more: after the delegate
 * call they store the current width in cachedSize.
 */
package unnamed;

import java.awt.Point;

public abstract class DelegatingPixelSource implements Owner {

    /**
     * Public and not final, so it can be replaced after construction; every forwarding method
     * reads it at call time.
     */
    public Owner delegate;
    /**
     * Holds the width seen after the last refresh or setPosition; it stays 0 until one of them
     * runs, since the constructor does not set it.
     */
    public int cachedSize = 0;

    public int getWidth() {
        return delegate.getWidth();
    }

    public int getSampleAt(int index) {
        return delegate.getSampleAt(index);
    }

    public int getHeight() {
        return delegate.getHeight();
    }

    public int getMinX() {
        return delegate.getMinX();
    }

    public int getMinY() {
        return delegate.getMinY();
    }

    public int getRowStart(int rowDelta) {
        return delegate.getRowStart(rowDelta);
    }

    public int getBandCount() {
        return delegate.getBandCount();
    }

    public int getColumnStart(int columnDelta) {
        return delegate.getColumnStart(columnDelta);
    }

    public int getTileIndex(int axis) {
        return delegate.getTileIndex(axis);
    }

    public int getDepth() {
        return delegate.getDepth();
    }

    public int getRegionCount(int x0, int y0) {
        return delegate.getRegionCount(x0, y0);
    }

    public int getVolume(int x0, int y0, int z0) {
        return delegate.getVolume(x0, y0, z0);
    }

    public int getStride(int x0, int y0) {
        return delegate.getStride(x0, y0);
    }

    public Point mapPoint(Point point) {
        return delegate.mapPoint(point);
    }

    public DelegatingPixelSource(Owner delegate) {
        this.delegate = delegate;
    }

    public int getPixelCount() {
        return delegate.getPixelCount();
    }

    public int getRowLength(int row) {
        return delegate.getRowLength(row);
    }

    public int getSampleRegion(int x, int y) {
        return delegate.getSampleRegion(x, y);
    }

    public int getOffset(int x, int y) {
        return delegate.getOffset(x, y);
    }

    public int getBandOffset(int bandOffset) {
        return delegate.getBandOffset(bandOffset);
    }

    public void refresh() {
        delegate.refresh();
        // Reads the width only after the delegate has refreshed, so the cached value reflects the
        // new state; getWidth is called on this, so a subclass override decides what is cached.
        this.cachedSize = getWidth();
    }

    public int mapRegion(int xScale, int yScale, int localCoord) {
        return delegate.mapRegion(xScale, yScale, localCoord);
    }

    public Point mapOffset(Point point) {
        return delegate.mapOffset(point);
    }

    public int getIndexOf(int index) {
        return delegate.getIndexOf(index);
    }

    public int getSpan(int span) {
        return delegate.getSpan(span);
    }

    public void setPosition(int x, int y) {
        delegate.setPosition(x, y);
        this.cachedSize = getWidth();
    }

}
