package unnamed;

/**
 * The place of a cell in a sheet, its row and column; keys sort by row, then column.
 */
public final class CellKey implements Comparable<CellKey> {

	private final int row;
	private final int column;

	public CellKey(int row, int column) {
		this.row = row;
		this.column = column;
	}

	/** The row. */
	public int getHash() {
		return row;
	}

	/** The column. */
	public int getOrdinal() {
		return column;
	}

	public int compareTo(CellKey other) {
		// Integer.compare cannot overflow, which a subtraction of far-apart rows could.
		int cmp = Integer.compare(row, other.row);
		return cmp != 0 ? cmp : Integer.compare(column, other.column);
	}

	@Override
	public int hashCode() {
		// Equal keys give equal hashes. Row 2, column 3 gives 65; (0, 31) and (1, 0) share 31.
		return row * 31 + column;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CellKey)) {
			return false;
		}
		CellKey other = (CellKey) obj;
		return row == other.row && column == other.column;
	}
}
