package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class TableHeaderTest {

    @Test
    void aWindowRecordIsWrittenBackWithItsEighteenDataBytes() {
        // type, data length, then the data (little-endian)
        byte[] record = new byte[] {0x3D, 0, 18, 0, 1, 0, 2, 0, 3, 0, 4, 0, 0x38, 0, 0, 0, 0, 0, 1, 0, 0x58, 2};
        DataInput in = new DataInput(new ByteArrayInputStream(record));
        in.nextRecord();
        TableHeader read = new TableHeader(in);

        byte[] written = new byte[read.computeSize()];
        read.readInto(0, written);

        assertArrayEquals(record, written);
    }
}
