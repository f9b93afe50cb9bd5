/*
 * Tests that BitWriter3 packs bits most significant first and inserts a 0 bit at the top of the
 * byte after each 0xFF. It also tests that reset drops the bits written so far.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BitWriter3Test {

    @Test
    void aByteOfOnesIsFollowedByAStuffedBit() {
        BitWriter3 out = new BitWriter3();
        out.writeBits(0xFF, 8);
        // after 0xFF the next byte carries only 7 bits: its top bit stays 0
        out.writeBit(1);
        assertEquals(2, out.getLength());
        // 0x40 is 0100 0000: the stuffed 0, the written 1, then zero padding.
        assertArrayEquals(new byte[] { (byte) 0xFF, 0x40 }, out.toByteArray(null));
    }

    @Test
    void resetClearsWhatWasWritten() {
        BitWriter3 out = new BitWriter3();
        out.writeBits(0x3F, 6);
        out.reset();
        out.writeBits(0x5, 3);
        // The six bits before reset no longer count, so only one byte is left.
        assertEquals(1, out.getLength());
        // 101 padded with zeros is 1010 0000, which is 0xA0.
        assertArrayEquals(new byte[] { (byte) 0xA0 }, out.toByteArray(null));
    }
}
