/*
 * Returns a reference shifted from a base area. The arguments are a base reference, a row offset,
 * a column offset, and optionally a height and a width. Offsets and sizes are resolved at the
 * given position and converted to 32-bit ints, and the shifted area is checked against row limit
 * 65535 and column limit 255. A wrong argument count gives MEDIUM; a zero size or an out-of-range
 * result gives LONG; any ParseFailure becomes its error code.
 */
package unnamed;

public final class OffsetFunction3
implements TileCombiner {
    private static final int MAX_COLUMN = 255;
    private static final int MAX_ROW = 65535;

    @Override
    public FileEntry combine(FileEntry[] fileEntryArray, int n, int n2) {
        if (fileEntryArray.length < 3 || fileEntryArray.length > 5) {
            return MarkerType2.MEDIUM;
        }
        try {
            ReferenceArea area = OffsetFunction3.toReference(fileEntryArray[0]);
            int n3 = OffsetFunction3.evaluateToInt(fileEntryArray[1], n, n2);
            int n4 = OffsetFunction3.evaluateToInt(fileEntryArray[2], n, n2);
            // Height and width default to the base area's own size when they are not given.
            int n5 = area.getHeight();
            int n6 = area.getWidth();
            // optional height and width arguments; five arguments also set the height
            switch (fileEntryArray.length) {
                case 5: {
                    n6 = OffsetFunction3.evaluateToInt(fileEntryArray[4], n, n2);
                }
                case 4: {
                    n5 = OffsetFunction3.evaluateToInt(fileEntryArray[3], n, n2);
                    break;
                }
            }
            // Only zero sizes are rejected here; other sizes go straight to IndexRange.
            if (n5 == 0 || n6 == 0) {
                return MarkerType2.LONG;
            }
            IndexRange rows = new IndexRange(n3, n5);
            IndexRange columns = new IndexRange(n4, n6);
            return OffsetFunction3.buildRange(area, rows, columns);
        }
        catch (ParseFailure parseFailure) {
            return parseFailure.getErrorCode();
        }
    }

    /**
     * Resolves the argument through getValueOf with the given position, then converts it with
     * toInt32; either step may throw ParseFailure.
     */
    public static int evaluateToInt(FileEntry fileEntry, int n, int n2) throws ParseFailure {
        FileEntry fileEntry2 = ScriptConversions.getValueOf(fileEntry, n, n2);
        return ScriptConversions.toInt32(fileEntry2);
    }

    /**
     * The bounds check uses the ranges shifted by the base area's first row and column, while
     * offset() receives the unshifted relative offsets and sizes.
     */
    private static IntHolder buildRange(ReferenceArea area, IndexRange rows, IndexRange columns) throws ParseFailure {
        IndexRange absoluteRows = rows.shiftBy(area.getFirstRow());
        IndexRange absoluteColumns = columns.shiftBy(area.getFirstColumn());
        if (absoluteRows.isOutside(0, 65535)) {
            throw new ParseFailure(MarkerType2.LONG);
        }
        if (absoluteColumns.isOutside(0, 255)) {
            throw new ParseFailure(MarkerType2.LONG);
        }
        return area.offset(rows.getOffset(), rows.getSize(), columns.getOffset(), columns.getSize());
    }

    /**
     * Accepts only single-value and area references. An error value given as the first argument is
     * raised as itself; anything else is MEDIUM.
     */
    private static ReferenceArea toReference(FileEntry fileEntry) throws ParseFailure {
        if (fileEntry instanceof IntTypeValue) {
            return new ReferenceArea((IntTypeValue)fileEntry);
        }
        if (fileEntry instanceof IntHolder) {
            return new ReferenceArea((IntHolder)fileEntry);
        }
        if (fileEntry instanceof MarkerType2) {
            throw new ParseFailure((MarkerType2)fileEntry);
        }
        throw new ParseFailure(MarkerType2.MEDIUM);
    }
}
