/*
 * Rectangular view onto a TileView in which each cell read adds the region's origin and wraps the
 * resulting coordinates. Helpers narrow the view to one column or row, or build an offset
 * sub-region that shares the same grid.
 */
package unnamed;

public final class WrappedRegion extends RectangularRegion {

  private final TileView grid;

  public WrappedRegion(final int xMin, final int yMin, final int xMax, final int yMax, final TileView grid) {
    super(xMin, yMin, xMax, yMax);
    this.grid = grid;
  }

  public WrappedRegion(final IntCounts bounds, final TileView grid) {
    super(bounds);
    this.grid = grid;
  }

  /**
   * Returns a one-column region at column x: with minX 10 and x 3, both new x bounds are 13 over
   * the same rows; x must be below the width.
   */
  public WrappedRegion shiftX(final int x) {
    if (x >= getWidth()) {
      throw new IllegalArgumentException(com.drew.imaging.png.cOn.K("") + x + Wave.decode("") + getWidth()
          + com.drew.imaging.png.cOn.K(""));
    }

    final int newXMin = getMinX() + x;
    return new WrappedRegion(newXMin, getMinY(), newXMin, getMaxY(), grid);
  }

  public WrappedRegion shiftY(final int y) {
    if (y >= getHeight()) {
      throw new IllegalArgumentException(Wave.decode("") + y + com.drew.imaging.png.cOn.K("") + getHeight()
          + Wave.decode(""));
    }

    final int newYMin = getMinY() + y;
    // Mirrors shiftX for rows: both new y bounds become minY plus y, over the same columns.
    return new WrappedRegion(getMinX(), newYMin, getMaxX(), newYMin, grid);
  }

  @Override
  public FileEntry valueAt(final int x, final int y) {
    // Coordinates wrap, x to its low 16 bits and y to its low 8, so minY 250 plus y 10 reads row
    // 4.
    final int finalX = (x + getMinX()) & 0xffff;
    final int finalY = (y + getMinY()) & 0xff;

    return grid.fetchTile(finalX, finalY);
  }

  public IntHolder offset(final int xMin, final int yMin, final int width, final int height) {
    // IntBounds derives the new bounds from this region's origin plus the requested offset and
    // size.
    final IntCounts bounds = new IntBounds(getMinX(), getMinY(), xMin, yMin, width, height);
    return new WrappedRegion(bounds, grid);
  }

  @Override
  public String toString() {
    final KeyPart min = new KeyPart(getMinX(), getMinY());
    final KeyPart max = new KeyPart(getMaxX(), getMaxY());

    final StringBuffer buf = new StringBuffer();
    buf.append(getClass().getName()).append(com.drew.imaging.png.cOn.K(""));
    buf.append(grid.getName());
    // The text is the class name, a fragment, the grid name, '!', the min corner, ':', the max
    // corner and a closing fragment.
    buf.append('!');
    buf.append(min.describe());
    buf.append(':');
    buf.append(max.describe());

    buf.append(Wave.decode(""));

    return buf.toString();
  }
}
