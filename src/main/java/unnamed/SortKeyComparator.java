/*
 * Orders index entries by the first row of their key bounds, then by first column; entries that
 * tie on both compare equal.
 */
package unnamed;

import java.util.Comparator;

public final class SortKeyComparator
implements Comparator<IndexEntry> {
    @Override
    public int compare(IndexEntry entry, IndexEntry entry2) {
        SixByteRecord sixByteRecord = entry.getKey().getBounds();
        SixByteRecord sixByteRecord2 = entry2.getKey().getBounds();
        // A negative difference sorts the first entry earlier; for example, rows 3 and 5 give −2.
        int n = sixByteRecord.getFirstRow() - sixByteRecord2.getFirstRow();
        if (n != 0) {
            return n;
        }
        n = sixByteRecord.getFirstColumn() - sixByteRecord2.getFirstColumn();
        if (n != 0) {
            return n;
        }
        return 0;
    }
}
