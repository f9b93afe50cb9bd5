package unnamed;

public final class WrappedRegion extends Region {

  private final Grid grid;

  public WrappedRegion(final int xMin, final int yMin, final int xMax, final int yMax, final Grid grid) {
    super(xMin, yMin, xMax, yMax);
    this.grid = grid;
  }

  public WrappedRegion(final RegionSource bounds, final Grid grid) {
    super(bounds);
    this.grid = grid;
  }

  public WrappedRegion shiftX(final int x) {
    if (x >= getWidth()) {
      throw new IllegalArgumentException(com.drew.imaging.png.cOn.K("") + x + Wave.decode("") + getWidth()
          + com.drew.imaging.png.cOn.K(""));
    }

    final int newXMin = getFirstColumn() + x;
    return new WrappedRegion(newXMin, getFirstRow(), newXMin, getLastRow(), grid);
  }

  public WrappedRegion shiftY(final int y) {
    if (y >= getHeight()) {
      throw new IllegalArgumentException(Wave.decode("") + y + com.drew.imaging.png.cOn.K("") + getHeight()
          + Wave.decode(""));
    }

    final int newYMin = getFirstRow() + y;
    return new WrappedRegion(getFirstColumn(), newYMin, getLastColumn(), newYMin, grid);
  }

  @Override
  public FileEntry getRelativeCell(final int x, final int y) {
    final int finalX = (x + getFirstColumn()) & 0xffff;
    final int finalY = (y + getFirstRow()) & 0xff;

    return grid.getCell(finalX, finalY);
  }

  public SubRegion subRegion(final int xMin, final int yMin, final int width, final int height) {
    final RegionSource bounds = new RegionBounds(getFirstColumn(), getFirstRow(), xMin, yMin, width, height);
    return new WrappedRegion(bounds, grid);
  }

  @Override
  public String toString() {
    final Coordinate min = new Coordinate(getFirstColumn(), getFirstRow());
    final Coordinate max = new Coordinate(getLastColumn(), getLastRow());

    final StringBuffer buf = new StringBuffer();
    buf.append(getClass().getName()).append(com.drew.imaging.png.cOn.K(""));
    buf.append(grid.getName());
    buf.append('!');
    buf.append(min.formatAsString());
    buf.append(':');
    buf.append(max.formatAsString());

    buf.append(Wave.decode(""));

    return buf.toString();
  }
}
