/*
 * ByteOrderedBase reads integers from byte arrays and streams in the byte order its marker gives:
 * 77 reads the most significant byte first, 73 the least, as the expected values show. It also
 * turns an int into bytes, and checkByteOrder sets the order only when both markers agree and are
 * known.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class ByteOrderedBaseTest {

    private static final byte[] BYTES = { 0x12, 0x34, 0x56, 0x78 };

    @Test
    void readsInItsByteOrder() throws Exception {
        ByteOrderedBase motorola = new ByteOrderedBase(77);
        ByteOrderedBase intel = new ByteOrderedBase(73);

        // readBytes takes the first two bytes, 12 34: 0x1234 in order 77, 0x3412 in order 73.
        assertEquals(0x1234, motorola.readBytes("", BYTES));
        assertEquals(0x3412, intel.readBytes("", BYTES));
        // writeBytes returns all four bytes as one int, in the order's direction.
        assertEquals(0x12345678, motorola.writeBytes("", BYTES));
        assertEquals(0x78563412, intel.writeBytes("", BYTES));
        // readWithOrder starts at index 2, so bytes 56 78 give 0x5678.
        assertEquals(0x5678, motorola.readWithOrder("", 2, BYTES));
        // The stream begins at 0x34; its first two bytes, low first, give 0x5634.
        assertEquals(0x5634, intel.readStream("", new ByteArrayInputStream(BYTES, 1, 3), ""));
        // Order 73 puts the low byte 0x34 first.
        assertArrayEquals(new byte[] { 0x34, 0x12 }, intel.toBytesWithOrder(0x1234));
    }

    @Test
    void streamThatEndsEarlyFails() {
        ByteOrderedBase reader = new ByteOrderedBase();
        // The stream holds only three bytes, too few for writeStream, so it throws IOException.
        assertThrows(IOException.class, () -> reader.writeStream("", new ByteArrayInputStream(BYTES, 0, 3), ""));
    }

    @Test
    void takesOnlyMatchingKnownByteOrders() throws Exception {
        ByteOrderedBase reader = new ByteOrderedBase();
        reader.checkByteOrder(73, 73);
        assertEquals(73, reader.getByteOrder());
        assertThrows(CodecException.class, () -> reader.checkByteOrder(73, 77));
        // Agreeing markers are not enough; 1 is not a known order.
        assertThrows(CodecException.class, () -> reader.checkByteOrder(1, 1));
    }
}
