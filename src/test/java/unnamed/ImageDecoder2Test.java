/*
 * Round-trips a 3000-byte sample through LZW and through PackBits, and checks PackBits decoding of
 * a hand-made run and of truncated input. The LZW tests pass 8 and 77 to both the encoder and the
 * decoder, with the early-change setting matched on both sides.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.Random;

import org.junit.jupiter.api.Test;

class ImageDecoder2Test {

    private static byte[] sample() {
        byte[] data = new byte[3000];
        // The fixed seed gives the same sample on every run, so a failure can be repeated.
        Random rnd = new Random(7);
        for (int i = 0; i < data.length; i++) {
            // runs and noise, so both codings meet repeats and literals
            data[i] = (byte) ((i / 37) % 3 == 0 ? 42 : rnd.nextInt(4));
        }
        return data;
    }

    @Test
    void lzwRoundTripsInTiffMode() throws IOException {
        ImageDecoder2 codec = new ImageDecoder2();
        byte[] data = sample();
        byte[] packed = codec.decodeWithMode(data, 8, 77, true);
        LzwDecoder decoder = new LzwDecoder(8, 77);
        // The data was packed with early change on, so the decoder must use the same setting.
        decoder.enableEarlyChange();
        assertArrayEquals(data, decoder.decode(new java.io.ByteArrayInputStream(packed), data.length));
    }

    @Test
    void lzwRoundTripsWithoutEarlyChange() throws IOException {
        ImageDecoder2 codec = new ImageDecoder2();
        byte[] data = sample();
        byte[] packed = codec.decodeWithMode(data, 8, 77, false);
        assertArrayEquals(data, codec.decodeWithBuffer(packed, 8, data.length, 77));
    }

    @Test
    void packBitsRoundTrips() throws Exception {
        byte[] data = sample();
        byte[] packed = new PackBitsDecoder().compress(data);
        assertArrayEquals(data, new ImageDecoder2().decodeSimple(packed, data.length, 0));
    }

    @Test
    void packBitsReadsRunsAndLiterals() throws Exception {
        // 2 literals, a run of 3, the no-op -128, 1 literal
        byte[] packed = { 1, 10, 11, -2, 5, -128, 0, 9 };
        // Header 1 copies the next 2 bytes and -2 repeats the next byte 1 + 2 = 3 times. -128 is
        // skipped, and 0 copies 1 byte.
        assertArrayEquals(new byte[] { 10, 11, 5, 5, 5, 9 }, new ImageDecoder2().decodeSimple(packed, 6, 0));
    }

    @Test
    void truncatedPackBitsIsAnError() {
        // Header 4 asks for 5 literal bytes, but only 2 follow.
        assertThrows(CodecException.class, () -> new ImageDecoder2().decodeSimple(new byte[] { 4, 1, 2 }, 5, 0));
    }
}
