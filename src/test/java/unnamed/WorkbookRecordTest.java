/*
 * Reads one record from a byte stream through DataInput and checks that writing it back reproduces
 * the same bytes, both from the record and from a clone.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class WorkbookRecordTest {

    @Test
    void aCellRecordIsWrittenWithTheRowColumnAndFormatItWasReadWith() {
        // type 638, length 10: row 1, column 2, format 3, then the packed number
        byte[] bytes = {0x7E, 0x02, 10, 0, 1, 0, 2, 0, 3, 0, 0x02, (byte) 0xF0, 0x3F, 0};
        DataInput in = new DataInput(new ByteArrayInputStream(bytes));
        // nextRecord is called first so that the stream is on the record when WorkbookRecord reads
        // it.
        in.nextRecord();
        WorkbookRecord record = new WorkbookRecord(in);

        // The buffer has to match all 14 input bytes, so computeSize counts the header as well as
        // the body.
        byte[] written = new byte[record.computeSize()];
        record.readInto(0, written);
        assertArrayEquals(bytes, written);

        // The clone must write the same bytes, which shows that it carries the row, column, format
        // and number.
        WorkbookRecord copy = (WorkbookRecord) record.clone();
        byte[] copied = new byte[copy.computeSize()];
        copy.readInto(0, copied);
        assertArrayEquals(bytes, copied);
    }
}
