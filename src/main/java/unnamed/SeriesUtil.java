package unnamed;

/**
 * Helpers of the lookup functions: reading the table, the index and the
 * match-mode operands, and finding a value in a line of cells.
 * <p>
 * Values compare only with values of the same kind: numbers by size, texts
 * ignoring case, truth values with false before true. Where the match is
 * approximate the line is taken as sorted.
 */
public final class SeriesUtil {

	private SeriesUtil() {
	}

	/** The table operand read by rows; a single cell is a table of one. */
	public static Series toSeries(FileEntry table) throws ParseFailure {
		return new Series(toArea(table), true);
	}

	/** The table operand read by columns. */
	public static Series toColumns(FileEntry table) throws ParseFailure {
		return new Series(toArea(table), false);
	}

	/** A range operand, or a single cell as a range of one cell. */
	public static IntHolder toArea(FileEntry arg) throws ParseFailure {
		// A range is used as it is; a single cell becomes a one-cell area, so both take the same
		// path.
		if (arg instanceof IntHolder) {
			return (IntHolder) arg;
		}
		if (arg instanceof IntTypeValue) {
			return ((IntTypeValue) arg).offset(0, 0, 0, 0);
		}
		if (arg instanceof MarkerType2) {
			// An error operand is thrown as that same error rather than as a generic invalid
			// value.
			throw new ParseFailure((MarkerType2) arg);
		}
		throw ParseFailure.invalidValue();
	}

	/** The line at the index. */
	public static IndexedValueSource get(Series series, int index) {
		return series.line(index);
	}

	/** Whether the match is approximate: the operand as a truth value, blank being false. */
	public static boolean flagAt(FileEntry arg, int row, int column) throws ParseFailure {
		FileEntry value = ScriptConversions.getValueOf(arg, row, column);
		// Blank converts to false by the default, and a null result also counts as exact matching.
		Boolean flag = ScriptConversions.toBoolean(value, false);
		return flag != null && flag.booleanValue();
	}

	/** A 1-based index operand as a 0-based index; below 1 is a value error. */
	public static int indexOf(FileEntry arg, int row, int column) throws ParseFailure {
		FileEntry value = ScriptConversions.getValueOf(arg, row, column);
		int index = ScriptConversions.toInt32(value);
		// Example: operand 1 gives index 0; operand 0 or any negative is a value error.
		if (index < 1) {
			throw ParseFailure.invalidValue();
		}
		return index - 1;
	}

	/**
	 * The 0-based position of the key in the line: the first equal value, or
	 * where approximate the last value not above the key.
	 *
	 * @throws ParseFailure (not available) if there is none
	 */
	public static int indexOf(FileEntry key, IndexedValueSource line, boolean approximate) throws ParseFailure {
		// True maps to match type 1, the ascending approximate match, and false to 0, the exact
		// match.
		return indexOf(key, line, approximate ? 1 : 0);
	}

	/**
	 * The 0-based position of the key in the line. Match type 0 finds the first
	 * equal value, 1 the last value not above the key in an ascending line, -1
	 * the last value not below the key in a descending line.
	 *
	 * @throws ParseFailure (not available) if there is none
	 */
	public static int indexOf(FileEntry key, IndexedValueSource line, int matchType) throws ParseFailure {
		int found = -1;
		int n = line.getCount();
		for (int i = 0; i < n; i++) {
			Sign sign = compare(key, line.getEntry(i));
			// Cells of a different kind are skipped: they neither match nor end the scan.
			if (sign.isUndefined()) {
				continue;
			}
			if (matchType == 0) {
				if (sign.isZero()) {
					return i;
				}
			} else if (sign.isZero() || (matchType > 0 ? sign.isPositive() : sign.isNegative())) {
				found = i;
			} else {
				// Stopping early relies on the line being sorted.
				break;
			}
		}
		if (found < 0) {
			// No fitting cell at all is reported as the not-available error.
			throw new ParseFailure(MarkerType2.MAXIMUM);
		}
		return found;
	}

	/** The sign of key minus cell; undefined where the two are of different kinds. */
	public static Sign compare(FileEntry key, FileEntry cell) {
		// A truth-valued key is compared by its own comparator, whatever the kind of the cell.
		if (key instanceof BoolValue) {
			return new BooleanComparator((BoolValue) key).apply(cell);
		}
		if (key instanceof StringValue && cell instanceof StringValue) {
			String a = ((StringValue) key).getString();
			String b = ((StringValue) cell).getString();
			return Sign.signOf(a.compareToIgnoreCase(b));
		}
		// A truth-valued cell never reaches this branch, so a numeric key never matches true or
		// false.
		if (key instanceof Valued && !(key instanceof BoolValue)
				&& cell instanceof Valued && !(cell instanceof BoolValue)) {
			double a = ((Valued) key).getValue();
			double b = ((Valued) cell).getValue();
			return Sign.signOf(a < b ? -1 : a > b ? 1 : 0);
		}
		return Sign.UNDEFINED;
	}
}
