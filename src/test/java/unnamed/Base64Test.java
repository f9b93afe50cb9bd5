/*
 * Tests Base64 encoding and decoding against the JDK encoder, including padding, line-wrapped
 * output that the decoder reads back, and the refusal of a character outside the alphabet.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class Base64Test {

    @Test
    void encodesAndDecodesWithPadding() {
        assertEquals("aGVsbG8gd29ybGQ=", Base64.encodeString("hello world"));
        assertEquals("hello world", Base64.decodeString("aGVsbG8gd29ybGQ="));
        // Lengths 0 to 6 take every remainder modulo 3 twice, and the empty input once, so zero,
        // one and two padding characters are all compared.
        for (int n = 0; n < 7; n++) {
            byte[] data = new byte[n];
            for (int i = 0; i < n; i++) {
                // 250 - 31 * i gives varied bytes, several with the high bit set, which catches
                // sign-extension mistakes.
                data[i] = (byte) (250 - 31 * i);
            }
            String expected = java.util.Base64.getEncoder().encodeToString(data);
            assertEquals(expected, new String(Base64.encode(data), StandardCharsets.US_ASCII));
            assertArrayEquals(data, Base64.decode(expected.getBytes(StandardCharsets.US_ASCII)));
        }
    }

    @Test
    void wrappedLinesAreSkippedOnDecodingAndOtherCharactersRefused() {
        byte[] data = new byte[30];
        String wrapped = new String(Base64.encodeWrapped(data, 18), StandardCharsets.US_ASCII);
        // 30 bytes give 40 characters with no padding, since 30 is a multiple of 3. The line
        // length of 18 comes out as 16 per line, whole blocks of four, giving 16 + 16 + 8.
        assertEquals("AAAAAAAAAAAAAAAA\nAAAAAAAAAAAAAAAA\nAAAAAAAA", wrapped);
        // The decoder skips the line breaks and returns the original 30 bytes.
        assertArrayEquals(data, Base64.decode(wrapped.getBytes(StandardCharsets.US_ASCII)));
        // The '*' is outside the alphabet, so decoding throws.
        assertThrows(IllegalArgumentException.class, () -> Base64.decodeString("QU*="));
    }
}
