package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class ShortHeaderTest {

    @Test
    void aCountryRecordIsWrittenBackUnderItsOwnType() {
        // type, data length, then the data (little-endian)
        byte[] record = new byte[] {(byte) 0x8C, 0, 4, 0, 1, 0, 0x2C, 0};
        DataInput in = new DataInput(new ByteArrayInputStream(record));
        in.nextRecord();
        ShortHeader read = new ShortHeader(in);

        byte[] written = new byte[read.computeSize()];
        read.readInto(0, written);

        assertArrayEquals(record, written);
    }
}
