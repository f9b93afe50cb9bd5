package unnamed;

import java.awt.Point;

/**
 * Image data laid out in tiles and components: sizes, offsets and the
 * current tile, as a source of samples reads them.
 */
public interface Owner {

    int getWidth();

    int getSampleAt(int index);

    int getHeight();

    int getMinX();

    int getMinY();

    int getRowStart(int rowDelta);

    int getBandCount();

    int getColumnStart(int columnDelta);

    int getTileIndex(int axis);

    int getDepth();

    int getRegionCount(int x0, int y0);

    int getVolume(int x0, int y0, int z0);

    int getStride(int x0, int y0);

    Point mapPoint(Point point);

    int getPixelCount();

    int getRowLength(int row);

    int getSampleRegion(int x, int y);

    int getOffset(int x, int y);

    int getBandOffset(int bandOffset);

    void refresh();

    int mapRegion(int xScale, int yScale, int localCoord);

    Point mapOffset(Point point);

    int getIndexOf(int index);

    int getSpan(int span);

    void setPosition(int x, int y);
}
