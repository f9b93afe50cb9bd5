/*
 * Mutable integer rectangle whose x and y extents are tested separately for emptiness. Each extent
 * counts as empty only when its minimum is greater than its maximum.
 */
package unnamed;

public final class BoundedRange extends RangeBase {

  public BoundedRange(final int xMin, final int yMin, final int xMax, final int yMax) {
    super(xMin, yMin, xMax, yMax);
  }

  public BoundedRange() {
    super();
  }

  @Override
  public boolean isEmptyX() {
    // Equal bounds are not empty: xMin 3 and xMax 3 return false.
    return xMin > xMax;
  }

  @Override
  public boolean isEmptyY() {
    return yMin > yMax;
  }

  public void setBounds(final int xMin, final int yMin, final int xMax, final int yMax) {
    // All four limits are overwritten as given, with no check that each minimum stays at or below
    // its maximum.
    this.xMin = xMin;
    this.yMin = yMin;
    this.xMax = xMax;
    this.yMax = yMax;
  }
}
