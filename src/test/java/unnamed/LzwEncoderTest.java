/*
 * Round-trips byte arrays through LzwEncoder and LzwDecoder with matching settings. It checks that
 * a repeating pattern decodes intact and packs to under a quarter of its size, and that 20000
 * seeded random bytes, enough to fill the code table, also come back unchanged.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Random;

import org.junit.jupiter.api.Test;

class LzwEncoderTest {

    /**
     * The same two numbers go to encoder and decoder, and the encoder's third argument is set
     * together with the decoder's enableEarlyChange call; the decoder is told data.length, the
     * count of bytes to produce.
     */
    private static byte[] roundTrip(byte[] data) throws Exception {
        byte[] packed = new LzwEncoder(8, 77, true).compress(data);
        LzwDecoder decoder = new LzwDecoder(8, 77);
        decoder.enableEarlyChange();
        return decoder.decode(new ByteArrayInputStream(packed), data.length);
    }

    @Test
    void tiffLzwDataDecodesToWhatWasEncoded() throws Exception {
        byte[] repeated = new byte[3000];
        for (int i = 0; i < repeated.length; i++) {
            repeated[i] = (byte) (i % 7);
        }
        assertArrayEquals(repeated, roundTrip(repeated));
        // A period-7 pattern over 3000 bytes gives long runs to build codes on, so the packed form
        // must come in under 750 bytes.
        assertTrue(new LzwEncoder(8, 77, true).compress(repeated).length < repeated.length / 4);

        // enough distinct sequences to fill the table and start over
        byte[] noise = new byte[20000];
        new Random(1).nextBytes(noise);
        assertArrayEquals(noise, roundTrip(noise));
    }
}
