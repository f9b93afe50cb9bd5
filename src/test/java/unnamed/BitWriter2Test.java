/*
 * Writes 9 bits through BitWriter2, flushes, and checks both the bytes out and the byte count that
 * size reports.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class BitWriter2Test {

    @Test
    void theSizeCountsTheFlushedPartialByte() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BitWriter2 writer = new BitWriter2(out, 77);
        writer.writeBits(0x1FF, 9);
        writer.flushBits();
        // 9 bits: one whole byte and one padded with zeros
        assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0x80 }, out.toByteArray());
        // size counts the partial byte that flushBits wrote.
        assertEquals(2, writer.size());
    }
}
