/*
 * Checks how the writer frames packets. A head may get an SOP marker with a sequence number and an
 * EPH marker after it, and each call returns the bytes it counts. A flush ends the stream with FF
 * D9, and bytes past the budget given at construction are cut.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;

import org.junit.jupiter.api.Test;

class SegmentedJpegWriterTest {

    @Test
    void packetsAreFramedAndCountedAsWritten() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        SegmentedJpegWriter out = new SegmentedJpegWriter(bytes, 100);
        // head with an SOP marker (sequence 0) and an EPH marker: 6 + 2 + 2 bytes
        assertEquals(10, out.encode(new byte[] { 1, 2 }, 2, false, true, true));
        // body: 3 bytes; in simulation nothing is written
        assertEquals(3, out.encode(new byte[] { 7, 8, 9 }, 3, false, false, 0));
        assertEquals(5, out.encode(new byte[5], 5, true, false, 0));
        out.flush();
        // 15 is the 10 head bytes, the 3 body bytes and the closing 2-byte marker; the 5-byte
        // packet adds none.
        assertEquals(15, out.available());
        assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0x91, 0, 4, 0, 0, 1, 2, (byte) 0xFF, (byte) 0x92,
                7, 8, 9, (byte) 0xFF, (byte) 0xD9 }, bytes.toByteArray());
    }

    @Test
    void aPacketBeyondTheBudgetIsCutAtIt() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        SegmentedJpegWriter out = new SegmentedJpegWriter(bytes, 9);
        // The 10-byte head meets a 9-byte budget, so the EPH marker loses its second byte.
        assertEquals(9, out.encode(new byte[] { 1, 2 }, 2, false, true, true));
        assertArrayEquals(new byte[] { (byte) 0xFF, (byte) 0x91, 0, 4, 0, 0, 1, 2, (byte) 0xFF }, bytes.toByteArray());
    }
}
