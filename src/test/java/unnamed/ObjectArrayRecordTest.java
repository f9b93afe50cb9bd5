/*
 * Checks that ObjectArrayRecord merges overlapping and adjacent ranges when built, and exposes
 * their enclosing range through getFirst. It also checks that the bytes readInto produces parse
 * back through DataInput into a record with the same index, flag and ranges.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class ObjectArrayRecordTest {

    /**
     * Joins all four bounds into "first:second,third:fourth", so one string comparison checks a
     * whole range.
     */
    private static String text(RangeRef range) {
        return range.getFirst() + ":" + range.getSecond() + "," + range.getThird() + ":" + range.getFourth();
    }

    @Test
    void rangesAreMergedAndTheWholeIsTheirEnclosingRange() {
        ObjectArrayRecord record = new ObjectArrayRecord(new RangeRef[] {
            new RangeRef(0, 4, 0, 1),
            new RangeRef(5, 9, 0, 1),   // below the first, same columns: joined
            new RangeRef(2, 3, 0, 0),   // inside the first: dropped
            new RangeRef(20, 21, 5, 6)
        }, 2);

        // Rows 0 to 4 and 5 to 9 over the same columns 0 to 1 touch, so they join into 0:9,0:1;
        // the 2:3,0:0 range lies inside that and is dropped, leaving two items.
        RangeRef[] items = record.getItems();
        assertEquals(2, items.length);
        assertEquals("0:9,0:1", text(items[0]));
        assertEquals("20:21,5:6", text(items[1]));
        // The enclosing range runs from the smallest to the largest bound of the kept items: rows
        // 0 to 21, columns 0 to 6.
        assertEquals("0:21,0:6", text(record.getFirst()));
    }

    @Test
    void theRecordReadsBackWhatItWrites() {
        ObjectArrayRecord record = new ObjectArrayRecord(new RangeRef[] {
            new RangeRef(1, 2, 3, 4), new RangeRef(10, 12, 30, 40)
        }, 3);
        record.setFlag(true);
        byte[] data = new byte[record.computeSize()];
        record.readInto(0, data);

        DataInput in = new DataInput(new ByteArrayInputStream(data));
        in.nextRecord();
        assertEquals(ObjectArrayRecord.TAG, in.getRecordId());
        ObjectArrayRecord back = new ObjectArrayRecord(in);

        assertEquals(3, back.getIndex());
        assertEquals(true, back.isFlag());
        assertEquals("1:12,3:40", text(back.getFirst()));
        assertEquals("10:12,30:40", text(back.getItems()[1]));
        // A count of 0 shows that the constructor consumed exactly the bytes computeSize allotted
        // and readInto filled.
        assertEquals(0, in.remaining());
    }
}
