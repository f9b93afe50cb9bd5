/*
 * Reads one number-cell record through DataInput and checks its value, row and size. It also
 * checks that writing the record, or a clone of it, reproduces the input bytes exactly.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class DoubleRecordTest {

    // type 515, length 14: row 2, column 3, format 15, then 1.5
    private static final byte[] BYTES = {
        0x03, 0x02, 14, 0, 2, 0, 3, 0, 15, 0, 0, 0, 0, 0, 0, 0, (byte) 0xF8, 0x3F
    };

    @Test
    void aNumberCellIsWrittenWithItsRowColumnAndFormatAsItWasRead() {
        DataInput in = new DataInput(new ByteArrayInputStream(BYTES));
        // nextRecord has to run before the record is built, so that the input stands on this
        // record's data.
        in.nextRecord();
        DoubleRecord record = new DoubleRecord(in);

        assertEquals(1.5, record.getValue());
        assertEquals(2, record.getRow());
        // The size includes the 4 bytes of type and length as well as the 14 data bytes, 18 in
        // all, the length of BYTES.
        assertEquals(BYTES.length, record.computeSize());
        byte[] data = new byte[record.computeSize()];
        assertEquals(BYTES.length, record.readInto(0, data));
        assertArrayEquals(BYTES, data);
    }

    @Test
    void aCopyKeepsTheCellAndTheValue() {
        DataInput in = new DataInput(new ByteArrayInputStream(BYTES));
        in.nextRecord();
        // The clone is written on its own, so it must carry the row, column, format and value and
        // not merely share the original's output.
        DoubleRecord copy = (DoubleRecord) new DoubleRecord(in).clone();

        byte[] data = new byte[copy.computeSize()];
        copy.readInto(0, data);
        assertArrayEquals(BYTES, data);
    }
}
