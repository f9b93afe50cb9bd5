/*
 * Exposes one column of an IntHolder as an indexed source of FileEntry values, one per row. The
 * column index is checked once in the constructor. The row count is captured at that point too.
 */
package unnamed;

public final
class RowAccessor implements IndexedValueSource {

	private final int index;
	private final IntHolder table;
	private final int rowCount;

	public RowAccessor(IntHolder table, int columnIndex) {
		this.index = columnIndex;
		int lastIndex = table.getWidth() - 1;
		// Valid indexes run from 0 to width minus 1; for a width of 3, index 3 throws.
		if ( columnIndex < 0 || columnIndex > lastIndex ) {
			throw new IllegalArgumentException(TextSource.decode((Object) "")
					+ columnIndex + TextSet.decode((Object) "") + lastIndex
					+ TextSource.decode((Object) ""));
		}
		this.table = table;
		this.rowCount = this.table.getHeight();
	}

	@Override
	public FileEntry getEntry(int rowIndex) {
		// The row limit is the height captured at construction; with height 5, index 5 throws even
		// if the table has since grown.
		if ( rowIndex >= this.rowCount ) {
			throw new ArrayIndexOutOfBoundsException(TextSet.decode((Object) "") + rowIndex
					+ TextSource.decode((Object) "")
					+ (rowCount - 1) + TextSet.decode((Object) ""));
		}
		return table.valueAt(this.index, rowIndex);
	}

	public int getCount() {
		return rowCount;
	}

}
