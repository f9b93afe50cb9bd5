/*
 * Checks that a TagRecord built from a framed byte record gives back its name and serializes to
 * exactly the same bytes. The helper record frames a payload with TagRecord.TAG, a zero byte and a
 * 16-bit length sent low byte first. The helper read parses that frame through a DataInput. The
 * helper written fills a buffer sized by computeSize, so each test is a read, then write, round
 * trip.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class TagRecordTest {

    private static byte[] record(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(TagRecord.TAG);
        out.write(0);
        // ByteArrayOutputStream.write keeps only the low 8 bits, so a 300-byte payload gives 44
        // and then 1.
        out.write(data.length);
        out.write(data.length >> 8);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }

    private static TagRecord read(byte[] bytes) {
        DataInput in = new DataInput(new ByteArrayInputStream(bytes));
        in.nextRecord();
        TagRecord record = new TagRecord(in);
        // A remaining count of zero shows the constructor consumed the whole payload, so a parse
        // that stops early fails here.
        assertEquals(0, in.remaining());
        return record;
    }

    private static byte[] written(TagRecord record) {
        byte[] data = new byte[record.computeSize()];
        record.readInto(0, data);
        return data;
    }

    @Test
    void aTableOfEachKindOfValueIsWrittenAsItWasRead() {
        byte[] bytes = record(new byte[] {
            2, 0, 0, 0, 0, 0,           // flags: table; type; attribute
            2, 0, 'a', 'b',             // name "ab", 8-bit characters
            4, 0, 0,                    // 5 columns, 1 row
            0, 0, 0, 0, 0, 0, 0, 0, 0,  // empty
            1, 0, 0, 0, 0, 0, 0, (byte) 0xF0, 0x3F,  // 1.0
            2, 1, 0, 0, 'x',            // "x"
            4, 1, 0, 0, 0, 0, 0, 0, 0,  // true
            16, 7, 0, 0, 0, 0, 0, 0, 0  // error code 7
        });

        TagRecord record = read(bytes);

        assertEquals("ab", record.getName());
        assertArrayEquals(bytes, written(record));
    }

    @Test
    void aHiddenNameOf16BitCharactersHasNoDataAfterIt() {
        // One 16-bit character, 0x0416, stored low byte first, with no bytes after it.
        byte[] bytes = record(new byte[] {8, 0, 3, 0, 0, 0, 1, 1, 0x16, 0x04});

        TagRecord record = read(bytes);

        assertEquals("\u0416", record.getName());
        assertEquals(3, record.getType());
        assertArrayEquals(bytes, written(record));
    }
}
