/*
 * Checks that ImageBlock splits its flags byte into its top three bits and its low five bits, and
 * keeps them after the first read. Also checks that FrameHeader2.copy returns a distinct object
 * with the same count.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ImageBlockTest {

    @Test
    void splitsTheStyleByteIntoGuardBitsAndQuantizationStyle() {
        Frame header = new Frame();
        ImageBlock block = new ImageBlock(header);
        // (3 << 5) | 2 = 98: bits 5 to 7 hold 3 and bits 0 to 4 hold 2.
        block.flags = (3 << 5) | 2; // three guard bits, scalar expounded
        block.coefficients = new int[][] {{0}};
        assertEquals(3, block.getType());
        assertEquals(2, block.getIndex());
        // read once, then kept
        block.flags = 0;
        assertEquals(3, block.getType());
        assertEquals(2, block.getIndex());
        assertNotNull(block.toString());

        FrameHeader2 cod = new FrameHeader2(header);
        cod.count = 5;
        FrameHeader2 copy = cod.copy();
        assertNotSame(cod, copy);
        assertEquals(5, copy.count);
    }
}
