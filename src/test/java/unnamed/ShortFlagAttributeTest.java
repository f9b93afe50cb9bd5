package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class ShortFlagAttributeTest {

    @Test
    void aGridsetRecordIsWrittenBackAsItsTwoDataBytes() {
        // type, data length, then the data (little-endian)
        byte[] record = new byte[] {(byte) 0x82, 0, 2, 0, 1, 0};
        DataInput in = new DataInput(new ByteArrayInputStream(record));
        in.nextRecord();
        ShortFlagAttribute read = new ShortFlagAttribute(in);

        byte[] written = new byte[read.computeSize()];
        read.readInto(0, written);

        assertArrayEquals(record, written);
    }
}
