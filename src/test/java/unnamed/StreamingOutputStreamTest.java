/*
 * Tests that the streaming output stream writes zlib data that the JDK inflater restores, with
 * blocking on and off, and that EncryptingOutputStream turns the same deflated bytes back into the
 * input.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.zip.InflaterInputStream;
import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class StreamingOutputStreamTest {

    /**
     * Writes in chunks of at most 1000 bytes, closes the stream so everything is flushed, then
     * returns what reached the sink.
     */
    private static byte[] through(OutputStream out, ByteArrayOutputStream sink, byte[] data) throws Exception {
        for (int i = 0; i < data.length; i += 1000) {
            out.write(data, i, Math.min(1000, data.length - i));
        }
        out.close();
        return sink.toByteArray();
    }

    @Test
    void deflatesToZlibDataThatTheInflatingStreamRestores() throws Exception {
        byte[] data = new byte[50000];
        // Mixing in i / 997 changes the 251-byte pattern every 997 bytes.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i % 251 ^ i / 997);
        for (boolean blocking : new boolean[] { true, false }) {
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] deflated = through(new StreamingOutputStream(packed, blocking), packed, data);
            // InflaterInputStream with its default inflater expects a zlib header, so this checks
            // the framing as well as the data.
            assertArrayEquals(data, new InflaterInputStream(new ByteArrayInputStream(deflated)).readAllBytes());
            ByteArrayOutputStream restored = new ByteArrayOutputStream();
            // The deflated bytes written through EncryptingOutputStream come out as the original
            // 50000 bytes.
            assertArrayEquals(data, through(new EncryptingOutputStream(restored, blocking), restored, deflated));
        }
    }
}
