/*
 * Keeps cell ranges in insertion order and converts them to and from the record layout: the
 * reading constructor takes a 2-byte unsigned count followed by that many ranges, and write
 * produces the same layout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of cell ranges as a record stores it: a 2-byte count, then each range.
 */
public class BaseList2 {

    protected final List<RangeRef> items;

    public BaseList2() {
        items = new ArrayList<RangeRef>();
    }

    /** A list of one range */
    public BaseList2(int firstRow, int lastRow, int firstColumn, int lastColumn) {
        this();
        add(new RangeRef(firstRow, lastRow, firstColumn, lastColumn));
    }

    public BaseList2(TokenReader in) {
        this();
        // The count is read unsigned, so a list can bring in up to 65535 ranges.
        int count = in.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            items.add(new RangeRef(in));
        }
    }

    public void add(RangeRef range) {
        items.add(range);
    }

    public RangeRef get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    public int count() {
        return size();
    }

    public RangeRef[] toArray() {
        return items.toArray(new RangeRef[items.size()]);
    }

    /** The bytes the list takes */
    public int getByteSize() {
        // Every range has the same encoded size, so for example three ranges take 2 + 3 *
        // RangeRef.ENCODED_SIZE bytes.
        return 2 + items.size() * RangeRef.ENCODED_SIZE;
    }

    public int getEncodedSize() {
        return getByteSize();
    }

    public void write(DataWriter out) {
        out.writeShort(items.size());
        for (RangeRef range : items) {
            range.write(out);
        }
    }

    public BaseList2 copy() {
        // The copy gets its own list, so adding to one list leaves the other unchanged.
        BaseList2 copy = new BaseList2();
        for (RangeRef range : items) {
            copy.add(range.copy());
        }
        return copy;
    }
}
