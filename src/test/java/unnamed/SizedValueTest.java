/*
 * Checks that a sized value writes and reads its int little-endian at a byte offset in a record,
 * and reads four bytes from a stream. It must reject a negative offset and a stream shorter than
 * four bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class SizedValueTest {

    @Test
    void keepsItsIntLittleEndianAtItsOffset() throws Exception {
        byte[] record = new byte[6];
        new SizedValue(2, 0x01020304, record);
        // 0x01020304 is written lowest byte first from offset 2: 04 03 02 01.
        assertArrayEquals(new byte[] {0, 0, 4, 3, 2, 1}, record);
        assertEquals(0x01020304, new SizedValue(2, record).getValue());

        SizedValue fromStream = new SizedValue(0);
        fromStream.readFromStream(new ByteArrayInputStream(new byte[] {(byte) 0xFF, 0, 0, (byte) 0x80}));
        // FF 00 00 80 read lowest byte first gives 0x800000FF, a negative int whose sign bit comes
        // from the last byte.
        assertEquals(0x800000FF, fromStream.getValue());
    }

    @Test
    void rejectsANegativeOffsetAndAShortStream() {
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new SizedValue(-1));
        assertThrows(UnsupportedFormatException.class,
                () -> new SizedValue(0).readFromStream(new ByteArrayInputStream(new byte[3])));
    }
}
