package unnamed;

/**
 * The cell of a range at a row and column number (1 for the first). Of a
 * single row or column one number is enough; a number 0 takes the whole row
 * or column. Numbers outside the range are a reference error.
 */
public final class Slot29Function implements TileCombiner {

	public FileEntry combine(FileEntry[] args, int row, int column) {
		if (args.length < 2 || args.length > 3) {
			return MarkerType2.MEDIUM;
		}
		try {
			IntHolder area = SeriesUtil.toArea(args[0]);
			int r = ValueCoercion.toInt(args[1], row, column);
			int c = args.length == 3 ? ValueCoercion.toInt(args[2], row, column) : 0;
			// With two operands a single row takes its one number as the column.
			if (args.length == 2 && area.isSingleRow() && !area.isSingleColumn()) {
				c = r;
				r = 1;
			} else if (args.length == 2 && area.isSingleColumn()) {
				c = 1;
			}
			// Bounds are checked against 1-based numbers; 0 stays valid and means the whole line.
			if (r < 0 || c < 0 || r > area.getHeight() || c > area.getWidth()) {
				return MarkerType2.LONG;
			}
			if (r == 0 && c == 0) {
				return area;
			}
			if (r == 0) {
				return area.offset(0, area.getHeight() - 1, c - 1, c - 1);
			}
			if (c == 0) {
				return area.offset(r - 1, r - 1, 0, area.getWidth() - 1);
			}
			// valueAt takes the column first, both zero-based.
			return area.valueAt(c - 1, r - 1);
		} catch (ParseFailure e) {
			return e.getErrorCode();
		}
	}
}
