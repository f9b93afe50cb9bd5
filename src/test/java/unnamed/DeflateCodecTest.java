/*
 * Checks that deflated bytes inflate back to the same bytes and that inflating four arbitrary
 * bytes raises IOException.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class DeflateCodecTest {

    @Test
    void inflateUndoesDeflate() throws IOException {
        DeflateCodec codec = new DeflateCodec();
        // Repeating the text 50 times gives a long, highly repetitive input.
        byte[] data = "abcabcabcabc-0123456789-abcabcabc".repeat(50).getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(data, codec.inflate(codec.deflate(data)));
    }

    @Test
    void inflatingWhatIsNotDeflatedFails() {
        assertThrows(IOException.class, () -> new DeflateCodec().inflate(new byte[] { 1, 2, 3, 4 }));
    }
}
