/*
 * Tests that BitInputStream reads bit fields most significant bit first across byte bounds, keeps
 * a count of whole bytes consumed, and refuses unaligned byte reads, fields wider than 32 bits and
 * reads past the end.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class BitInputStreamTest {

    @Test
    void readsBitFieldsAcrossByteBounds() throws Exception {
        BitInputStream in = new BitInputStream(new ByteArrayInputStream(new byte[] { (byte) 0b10110011, 0b01010101, 0x7F }));
        // The three top bits of 10110011.
        assertEquals(0b101, in.readBits(3));
        // The five bits left, 10011, and the two top bits of 01010101 join into 1001101.
        assertEquals(0b1001101, in.readBits(7));
        assertEquals(0b010101, in.readBits(6));
        // The first 16 bits use up exactly two bytes, so the next read starts on a byte bound.
        assertEquals(2, in.getBytesRead());
        assertEquals(0x7F, in.read());
    }

    @Test
    void unalignedByteReadsTooLongFieldsAndTheEndAreRefused() throws Exception {
        BitInputStream in = new BitInputStream(new ByteArrayInputStream(new byte[] { 1 }));
        in.readBits(1);
        // One bit into the byte, a whole-byte read throws.
        assertThrows(IOException.class, in::read);
        assertThrows(IOException.class, () -> in.readBits(33));
        // Only 7 bits are left, so asking for 16 fails at the end of the stream.
        assertThrows(IOException.class, () -> in.readBits(16));
    }
}
