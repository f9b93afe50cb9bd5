package unnamed;

/**
 * The cell or rectangle that an offset is taken from.
 */
public final class ReferenceArea {

	private final IntTypeValue cell;
	private final IntHolder area;

	public ReferenceArea(IntTypeValue cell) {
		this.cell = cell;
		this.area = null;
	}

	public ReferenceArea(IntHolder area) {
		this.cell = null;
		this.area = area;
	}

	public int getFirstRow() {
		// A single cell counts as one row by one column.
		return cell != null ? cell.getValue() : area.getMinY();
	}

	public int getFirstColumn() {
		return cell != null ? cell.getColumn() : area.getMinX();
	}

	public int getHeight() {
		return cell != null ? 1 : area.getHeight();
	}

	public int getWidth() {
		return cell != null ? 1 : area.getWidth();
	}

	/**
	 * @param rowOffset first row relative to this reference
	 * @param height number of rows; negative counts back from rowOffset
	 * @param columnOffset first column relative to this reference
	 * @param width number of columns; negative counts back from columnOffset
	 * @return the rectangle so placed
	 */
	public IntHolder offset(int rowOffset, int height, int columnOffset, int width) {
		// A negative height ends at rowOffset: offset 5 with height -3 gives rows 3 to 5, and
		// height 3 gives rows 5 to 7. A height of 0 gives a first row one past the last.
		int firstRow = height > 0 ? rowOffset : rowOffset + height + 1;
		int lastRow = height > 0 ? rowOffset + height - 1 : rowOffset;
		int firstColumn = width > 0 ? columnOffset : columnOffset + width + 1;
		int lastColumn = width > 0 ? columnOffset + width - 1 : columnOffset;
		if (cell != null) {
			// Exactly one of cell and area is set, by whichever constructor was used.
			return cell.offset(firstRow, lastRow, firstColumn, lastColumn);
		}
		return area.offset(firstRow, lastRow, firstColumn, lastColumn);
	}
}
