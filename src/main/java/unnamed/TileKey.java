/*
 * A value key for a cell's place; two keys are equal only when all four numbers match, and equal
 * keys hash alike.
 */
package unnamed;

/**
 * The place of a cell: workbook, sheet, row and column.
 */
public final class TileKey {

	private final int book;
	private final int sheet;
	private final int row;
	private final int column;

	public TileKey(int book, int sheet, int row, int column) {
		this.book = book;
		this.sheet = sheet;
		this.row = row;
		this.column = column;
	}

	@Override
	public int hashCode() {
		// Folds in each number with factor 31, so (1,0,0,0) hashes to 29791; overflow simply
		// wraps.
		return ((book * 31 + sheet) * 31 + row) * 31 + column;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TileKey)) {
			return false;
		}
		TileKey other = (TileKey) obj;
		return book == other.book && sheet == other.sheet && row == other.row && column == other.column;
	}
}
