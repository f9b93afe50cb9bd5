/*
 * Round-trips 20000 bytes through the deflating output stream and back through the stream reader,
 * checking a single-byte read, a bulk read of the rest and the end-of-stream result.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.junit.jupiter.api.Test;

class StreamReaderTest {

    @Test
    void readsBackWhatTheStreamingOutputDeflated() throws Exception {
        byte[] data = new byte[20000];
        for (int i = 0; i < data.length; i++) {
            // The values repeat every 251 bytes, and the multiplication by 7 wraps in the byte
            // cast.
            data[i] = (byte) (i % 251 * 7);
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        OutputStream out = new StreamingOutputStream(packed);
        out.write(data);
        out.close();

        StreamReader in = new StreamReader(new ByteArrayInputStream(packed.toByteArray()));
        // read returns the byte as 0 to 255, hence the mask on the expected value.
        assertEquals(data[0] & 0xFF, in.read());
        byte[] rest = in.readAllBytes();
        assertEquals(data.length - 1, rest.length);
        assertArrayEquals(java.util.Arrays.copyOfRange(data, 1, data.length), rest);
        // Once every byte has been read, read answers -1.
        assertEquals(-1, in.read());
    }
}
