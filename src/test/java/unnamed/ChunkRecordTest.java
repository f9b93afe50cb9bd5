/*
 * Builds a record of type 197 from a 4-byte header and a body of six 16-bit fields and a label of
 * one or two bytes a character, reads it through DataInput into a ChunkRecord, and checks that
 * computeSize and readInto give the same bytes back. A header claiming too short a body is
 * refused, and after the only record the stream has no more.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class ChunkRecordTest {

    /** A record of type 197: six 16-bit fields, then the label (count, flags byte, characters) */
    private static byte[] record(String label, boolean wide) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 1; i <= 6; i++) {
            // Fields 1 to 6, each low byte first.
            data.write(i);
            data.write(0);
        }
        // A 16-bit character count, then a flags byte of 1 for two bytes a character.
        data.write(label.length());
        data.write(0);
        data.write(wide ? 1 : 0);
        for (char c : label.toCharArray()) {
            // The low byte always; the high byte only in the wide form.
            data.write(c & 0xFF);
            if (wide) {
                data.write(c >>> 8);
            }
        }
        byte[] body = data.toByteArray();
        byte[] all = new byte[4 + body.length];
        // Type and body length each sit in their low byte with high bytes 0, so both must fit in
        // one byte.
        all[0] = (byte) 197;
        all[2] = (byte) body.length;
        System.arraycopy(body, 0, all, 4, body.length);
        return all;
    }

    private static ChunkRecord read(byte[] bytes) {
        DataInput in = new DataInput(new ByteArrayInputStream(bytes));
        assertTrue(in.nextRecord());
        assertEquals(197, in.getRecordId());
        return new ChunkRecord(in);
    }

    @Test
    void readsAndWritesTheSameRecordBack() {
        for (boolean wide : new boolean[] {false, true}) {
            // The wide label's € is beyond one byte, so a non-zero high byte is written.
            String label = wide ? "Gr\u00fc\u00dfe \u20ac" : "Chart 1";
            byte[] bytes = record(label, wide);
            ChunkRecord chunk = read(bytes);

            // Counted with the header: 4 + 12 + 2 + 1 + 7 = 26 bytes for Chart 1.
            assertEquals(bytes.length, chunk.computeSize());
            assertEquals(197, chunk.getSid());
            byte[] written = new byte[chunk.computeSize()];
            // readInto writes from index 0 and returns the number of bytes written.
            assertEquals(bytes.length, chunk.readInto(0, written));
            assertArrayEquals(bytes, written);
        }
    }

    @Test
    void aRecordCutShortIsRejected() {
        byte[] bytes = record("Chart 1", false);
        // The header now claims 10 body bytes, fewer than the 12 the six fields alone need.
        bytes[2] = 10;
        assertThrows(RecordFormatException.class, () -> read(bytes));
    }

    @Test
    void theStreamEndsAfterItsLastRecord() {
        DataInput in = new DataInput(new ByteArrayInputStream(record("A", false)));
        assertTrue(in.nextRecord());
        new ChunkRecord(in);
        // Reading the ChunkRecord consumed the whole body.
        assertEquals(0, in.remaining());
        assertFalse(in.nextRecord());
    }
}
