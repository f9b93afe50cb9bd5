/*
 * Tests BufferedDataReader on data enciphered with an RC4 key stream from the JDK's ARCFOUR
 * cipher, with ByteOrderKind holding the same key. The helpers build the key stream and xor it
 * over chosen bytes, so each test fixes where in the stream the reader must start deciphering. The
 * first test reads a position, then little- and big-endian values and raw bytes; the second checks
 * that a NaN double is refused.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class BufferedDataReaderTest {

    private static final byte[] KEY = {7, 1, 9, 3, 5};

    // the RC4 key stream from its first byte
    private static byte[] keyStream(int n) throws Exception {
        Cipher c = Cipher.getInstance("ARCFOUR");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "ARCFOUR"));
        // RC4 xors its stream onto the input, so enciphering n zero bytes yields the first n
        // key-stream bytes themselves.
        return c.update(new byte[n]);
    }

    /**
     * Xors n key-stream bytes starting at ksFrom onto data starting at from; applied twice it
     * restores the data, as xor undoes itself.
     */
    private static void xor(byte[] data, int from, byte[] ks, int ksFrom, int n) {
        for (int i = 0; i < n; i++) {
            data[from + i] ^= ks[ksFrom + i];
        }
    }

    @Test
    void deciphersValuesFromWhereThePositionPutsTheKeyStream() throws Exception {
        int offset = 3;
        // a plain position of 4, then a short, a big-endian int, a byte and three bytes, all enciphered
        ByteBuffer plain = ByteBuffer.allocate(2 + 2 + 4 + 1 + 3).order(ByteOrder.LITTLE_ENDIAN);
        plain.putShort((short) 4).putShort((short) -1234).order(ByteOrder.BIG_ENDIAN).putInt(0x12345678)
                .put((byte) -5).put(new byte[] {10, 20, 30});
        byte[] data = plain.array();
        byte[] ks = keyStream(64);
        // The two position bytes stay plain; the other ten are xored from key-stream byte 3 + 4 =
        // 7, the reader's offset plus the position.
        xor(data, 2, ks, offset + 4, data.length - 2);

        BufferedDataReader reader = new BufferedDataReader(new ByteArrayInputStream(data), offset, new ByteOrderKind(KEY));
        assertEquals(4, reader.position());
        assertEquals(-1234, reader.readShort());
        assertEquals(0x12345678, reader.readIntBe());
        assertEquals(-5, reader.readByte());
        byte[] rest = new byte[3];
        reader.readInto(rest);
        assertArrayEquals(new byte[] {10, 20, 30}, rest);
        // All 2 + 2 + 4 + 1 + 3 = 12 bytes have been consumed.
        assertEquals(0, reader.available());
    }

    @Test
    void rejectsANotANumberDouble() throws Exception {
        // Two 8-byte little-endian doubles: 2.5, then the raw bits of NaN.
        byte[] data = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
                .putDouble(2.5).putLong(Double.doubleToRawLongBits(Double.NaN)).array();
        // All 16 bytes take the key stream from its first byte, matching the reader's offset of 0.
        xor(data, 0, keyStream(16), 0, 16);
        BufferedDataReader reader = new BufferedDataReader(new ByteArrayInputStream(data), 0, new ByteOrderKind(KEY));
        assertEquals(2.5, reader.readDouble());
        // The second value deciphers to NaN, which readDouble refuses with an exception instead of
        // returning.
        assertThrows(RuntimeException.class, reader::readDouble);
    }
}
