package unnamed;

import java.util.Comparator;

public final class SortKeyComparator
implements Comparator<SortEntry> {
    @Override
    public int compare(SortEntry entry, SortEntry entry2) {
        SixByteRecord sixByteRecord = entry.getKey().getRecord();
        SixByteRecord sixByteRecord2 = entry2.getKey().getRecord();
        int n = sixByteRecord.getMajor() - sixByteRecord2.getMajor();
        if (n != 0) {
            return n;
        }
        n = sixByteRecord.getMinor() - sixByteRecord2.getMinor();
        if (n != 0) {
            return n;
        }
        return 0;
    }
}
