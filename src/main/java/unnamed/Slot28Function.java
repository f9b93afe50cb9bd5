package unnamed;

/**
 * The lookup in a sorted line: finds the last value not above the key in the
 * second operand and gives the value at the same position of the third. With
 * two operands the second is a table: a table wider than tall is searched in
 * its first row and gives its last row, else its first and last columns.
 */
public final class Slot28Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length < 2 || args.length > 3) {
			return MarkerType2.MEDIUM;
		}
		try {
			FileEntry key = ScriptConversions.getValueOf(args[0], row, column);
			IntHolder area = SeriesUtil.toArea(args[1]);
			IndexedValueSource searched;
			IndexedValueSource results;
			if (args.length == 3) {
				searched = line(area);
				results = line(SeriesUtil.toArea(args[2]));
			} else {
				// Wider than tall: rows are taken, the first searched and the last giving results;
				// else columns.
				Series lines = area.getWidth() > area.getHeight() ? SeriesUtil.toSeries(area) : SeriesUtil.toColumns(area);
				searched = SeriesUtil.get(lines, 0);
				results = SeriesUtil.get(lines, lines.length() - 1);
			}
			// The results line may be shorter than the searched one, so the index is checked
			// against it.
			int index = SeriesUtil.indexOf(key, searched, true);
			if (index >= results.getCount()) {
				return MarkerType2.LONG;
			}
			return results.get(index);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
	}

	/**
	 * A line must be a single row or column; a block gives MAXIMUM.
	 */
	private static IndexedValueSource line(IntHolder area) throws ParseFailure {
		if (area.isSingleRow()) {
			return SeriesUtil.get(SeriesUtil.toSeries(area), 0);
		}
		if (area.isSingleColumn()) {
			return SeriesUtil.get(SeriesUtil.toColumns(area), 0);
		}
		throw new ParseFailure(MarkerType2.MAXIMUM);
	}
}
