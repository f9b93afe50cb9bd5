/*
 * Rectangular region with inclusive bounds whose cells a subclass supplies through valueAt,
 * indexed from the region's top-left corner. getValue takes absolute coordinates, checks them and
 * shifts them to relative ones; getValueUnchecked passes its arguments straight through.
 */
package unnamed;

public abstract class RectangularRegion implements IntHolder {

	private final int minY;
	private final int minX;
	private final int maxY;
	private final int maxX;
	private final int width;
	private final int height;

	/**
	 * Example: minX 5 and maxX 7 give width 3, so x 6 maps to column 1 and x 8 throws. The column
	 * is checked before the row.
	 */
	public final FileEntry getValue(int x, int y) {

		int col = x - minX;
		int row = y - minY;
		if (col < 0 || col >= width) {
			throw new IllegalArgumentException(
				(new StringBuilder(ExifEntry.decode("")))
					.append(x).append(StringUtils.decode((Object) ""))
					.append(minX).append(ExifEntry.decode("")).append(maxX)
					.append(StringUtils.decode((Object) "")).toString());
		}
		if (row < 0 || row >= height) {
			throw new IllegalArgumentException((new StringBuilder(ExifEntry.decode("")))
				.append(y).append(StringUtils.decode((Object) ""))
				.append(minY).append(ExifEntry.decode("")).append(maxY)
				.append(StringUtils.decode((Object) "")).toString());
		} else {
			return valueAt(col, row);
		}
	}

	public abstract FileEntry valueAt(int pCol, int pRow);

	/**
	 * No bounds check, and the coordinates are relative, not absolute.
	 */
	public final FileEntry getValueUnchecked(int pCol, int pRow) {
		return valueAt(pCol, pRow);
	}

	/**
	 * Inclusive at both ends.
	 */
	public final boolean containsX(int x) {
		return minX <= x && maxX >= x;
	}

	public final boolean containsY(int y) {
		return minY <= y && maxY >= y;
	}

	public final boolean contains(int x, int y) {
		return minX <= x && maxX >= x && minY <= y && maxY >= y;
	}

	public final int getMinX() {
		return minX;
	}

	public final int getMaxX() {
		return maxX;
	}

	public final int getMinY() {
		return minY;
	}

	public final int getMaxY() {
		return maxY;
	}

	public final boolean isSingleColumn() {
		return minX == maxX;
	}

	public final boolean isSingleRow() {
		return minY == maxY;
	}

	/**
	 * Bounds are inclusive, so equal min and max give 1.
	 */
	public int getWidth() {
		return maxX - minX + 1;
	}

	public int getHeight() {
		return maxY - minY + 1;
	}

	public RectangularRegion(IntCounts pLimits) {
		minX = pLimits.getMinX();
		minY = pLimits.getMinY();
		maxX = pLimits.getMaxX();
		maxY = pLimits.getMaxY();
		height = maxY - minY + 1;
		width = maxX - minX + 1;
	}

	/**
	 * Arguments run column, row, column, row; width and height are derived from them as in the
	 * other constructor.
	 */
	public RectangularRegion(int pFirstCol, int pFirstRow, int pLastCol, int pLastRow) {
		minY = pFirstRow;
		minX = pFirstCol;
		maxY = pLastRow;
		maxX = pLastCol;
		height = maxY - minY + 1;
		width = maxX - minX + 1;
	}
}
