package unnamed;

/**
 * The vertical lookup: finds the key in the first column of a table and gives
 * the value of the found row in the column of the given number (1 for the
 * first). The fourth operand tells whether the match may be approximate
 * (true when left out).
 */
public final class Slot102Function extends RasterBase {

	/**
	 * A left-out fourth operand means an approximate match.
	 */
	private static final FileEntry DEFAULT_VALUE = BoolValue.TRUE;

	public FileEntry evaluateRasterDefault(int row, int column, FileEntry key, FileEntry table, FileEntry columnIndex) {
		return evaluateRaster(row, column, key, table, columnIndex, DEFAULT_VALUE);
	}

	public FileEntry evaluateRaster(int row, int column, FileEntry key, FileEntry table, FileEntry columnIndex,
			FileEntry approximate) {
		try {
			FileEntry value = ScriptConversions.getValueOf(key, row, column);
			Series columns = SeriesUtil.toColumns(table);
			boolean useApproximate = SeriesUtil.flagAt(approximate, row, column);
			// Only the first column is searched; the index is the row found.
			int index = SeriesUtil.indexOf(value, SeriesUtil.get(columns, 0), useApproximate);
			int col = SeriesUtil.indexOf(columnIndex, row, column);
			// A column number past the table's last column gives the LONG error.
			if (col >= columns.length()) {
				throw new ParseFailure(MarkerType2.LONG);
			}
			return SeriesUtil.get(columns, col).get(index);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
	}
}
