package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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

    @Test
    void recordDataIsReadWithTheWidthsItIsWrittenWith() {
        // BLANK: row, column and format, two bytes each
        assertWrittenBack(new byte[] {1, 2, 6, 0, 7, 0, 0, 0, 0x0F, 0}, FixedRecord::new);
        // a series list: its count and values, two bytes each
        assertWrittenBack(new byte[] {0x16, 0x10, 6, 0, 2, 0, 1, 0, 2, 0}, ShortArrayRecord::new);
        // a linked-data record: two bytes, two shorts and an empty formula behind its 2-byte length
        assertWrittenBack(new byte[] {0x51, 0x10, 8, 0, 1, 2, 3, 0, 4, 0, 0, 0}, ExtendedRecord::new);
        // CRN: last and first column in a byte each, the row, then one empty value
        assertWrittenBack(new byte[] {0x5A, 0, 13, 0, 3, 3, 5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}, RangeRecord::new);
        // 566: the range, two 2-byte words and four 4-byte values
        assertWrittenBack(new byte[] {0x36, 2, 26, 0, 1, 0, 2, 0, 3, 4, 5, 0, 6, 0, 7, 0, 0, 0, 8, 0, 0, 0, 9, 0, 0, 0,
                10, 0, 0, 0}, FlagEntry::new);
        // FONT: a name of 8-bit characters
        assertWrittenBack(new byte[] {0x31, 0, 18, 0, (byte) 200, 0, 0, 0, (byte) 0x90, 1, 0, 0, 0, 0, 0, 0, 0, 0,
                2, 0, 'A', 'b'}, NamedRecord::new);
        // a view header: twenty 4-byte fields, the lengths of its two names, then each name's flags and characters
        ByteBuffer view = ByteBuffer.allocate(4 + 92).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian like the records; the twenty 4-byte fields stay zero and are skipped.
        view.putShort((short) 0xB0).putShort((short) 92).position(4 + 80);
        // Two name lengths of 1, then per name a 0 flag byte and one character: 80 + 8 + 4 = 92
        // data bytes.
        view.putInt(1).putInt(1).put((byte) 0).put((byte) 'A').put((byte) 0).put((byte) 'B');
        assertWrittenBack(view.array(), ProfileHeader::new);
        // BOOLERR: row, column and format, then the value and its error flag, a byte each
        assertWrittenBack(new byte[] {5, 2, 8, 0, 1, 0, 2, 0, 0x0F, 0, 1, 0}, ValueRecord::new);
        // LABEL, read only: row, column and format, two bytes each, the text's length and flags, then the text
        DataInput label = new DataInput(new ByteArrayInputStream(
                new byte[] {4, 2, 11, 0, 7, 0, 1, 0, 0x0F, 0, 2, 0, 1, 'o', 'k'}));
        // Data length 11: row, column, format and text length at two bytes each, one flag byte,
        // two characters.
        label.nextRecord();
        assertEquals("ok", new ImageHeader5(label).getLabel());
    }

    /**
     * Reads one record with the given reader and checks that writing it back gives the same bytes.
     */
    private static void assertWrittenBack(byte[] record, Function<DataInput, Record3> reader) {
        DataInput in = new DataInput(new ByteArrayInputStream(record));
        // The type and length header must be read before the reader constructor takes the data.
        in.nextRecord();
        Record3 read = reader.apply(in);

        // computeSize covers the 4-byte header too, since the whole record is compared.
        byte[] written = new byte[read.computeSize()];
        read.readInto(0, written);

        assertArrayEquals(record, written);
    }
}
