package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class SheetSettingRecordTest {

    @Test
    void sheetSettingRecordsAreWrittenBackAsTheyWereRead() {
        // type, data length, then the data (little-endian)
        // GRIDSET: its two data bytes
        assertWrittenBack(new byte[] {(byte) 0x82, 0, 2, 0, 1, 0}, ShortFlagAttribute::new);
        // COUNTRY: under its own type
        assertWrittenBack(new byte[] {(byte) 0x8C, 0, 4, 0, 1, 0, 0x2C, 0}, ShortHeader::new);
        // WINDOW1: with its eighteen data bytes
        assertWrittenBack(new byte[] {0x3D, 0, 18, 0, 1, 0, 2, 0, 3, 0, 4, 0, 0x38, 0, 0, 0, 0, 0, 1, 0, 0x58, 2},
                TableHeader::new);
        // 0xD5: its value in two bytes, as its length says
        assertWrittenBack(new byte[] {(byte) 0xD5, 0, 2, 0, 7, 0}, IntegerRecord::new);
    }

    private static void assertWrittenBack(byte[] record, Function<DataInput, Record3> reader) {
        DataInput in = new DataInput(new ByteArrayInputStream(record));
        in.nextRecord();
        Record3 read = reader.apply(in);

        byte[] written = new byte[read.computeSize()];
        read.readInto(0, written);

        assertArrayEquals(record, written);
    }
}
