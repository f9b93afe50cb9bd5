package unnamed;

/**
 * A table of cells read as a series of lines: its rows, or its columns.
 */
public final class Series {

	private final IntHolder table;
	private final boolean rows;

	public Series(IntHolder table, boolean rows) {
		this.table = table;
		this.rows = rows;
	}

	/** The number of lines. */
	public int length() {
		// A table 3 cells high and 5 wide has 3 rows, each 5 cells long, or 5 columns of 3.
		return rows ? table.getHeight() : table.getWidth();
	}

	/** The line at the index (0 for the first). */
	public IndexedValueSource line(final int index) {
		return new IndexedValueSource() {
			public FileEntry getEntry(int position) {
				// The arguments of valueAt swap with the direction, so index always picks the line
				// and position the cell within it.
				return rows ? table.valueAt(position, index) : table.valueAt(index, position);
			}

			public int getCount() {
				return rows ? table.getWidth() : table.getHeight();
			}
		};
	}
}
