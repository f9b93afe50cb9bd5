package unnamed;

public final
class RowAccessor implements RowSource {

	private final int index;
	private final Table table;
	private final int rowCount;

	public RowAccessor(Table table, int columnIndex) {
		this.index = columnIndex;
		int lastIndex = table.getColumnCount() - 1;
		if ( columnIndex < 0 || columnIndex > lastIndex ) {
			throw new IllegalArgumentException(TextSource.decode((Object) "")
					+ columnIndex + TextSet.decode((Object) "") + lastIndex
					+ TextSource.decode((Object) ""));
		}
		this.table = table;
		this.rowCount = this.table.getRowCount();
	}

	@Override
	public FileEntry getRow(int rowIndex) {
		if ( rowIndex >= this.rowCount ) {
			throw new ArrayIndexOutOfBoundsException(TextSet.decode((Object) "") + rowIndex
					+ TextSource.decode((Object) "")
					+ (rowCount - 1) + TextSet.decode((Object) ""));
		}
		return table.getCell(rowIndex, this.index);
	}

	public int size() {
		return rowCount;
	}

}
