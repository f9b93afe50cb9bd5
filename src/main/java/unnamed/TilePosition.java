/*
 * A value key for one sheet of one workbook, for use in hash maps: equal only when both numbers
 * match.
 */
package unnamed;

/**
 * A sheet of a workbook: the workbook's and the sheet's numbers.
 */
public final class TilePosition {

	private final int book;
	private final int sheet;

	public TilePosition(int book, int sheet) {
		this.book = book;
		this.sheet = sheet;
	}

	public int getBook() {
		return book;
	}

	public int getSheet() {
		return sheet;
	}

	@Override
	public int hashCode() {
		// For example book 2, sheet 3 hashes to 2*31+3 = 65.
		return book * 31 + sheet;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof TilePosition)) {
			return false;
		}
		TilePosition other = (TilePosition) obj;
		return book == other.book && sheet == other.sheet;
	}
}
