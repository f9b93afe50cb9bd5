/*
 * Checks that TextChunk splits its payload into keyword and text at the first zero byte, and that
 * it throws CodecException when there is no zero byte.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class TextChunkTest {

    @Test
    void splitsKeywordAndTextAtTheFirstZeroByte() throws Exception {
        byte[] data = "Title\0Caf\u00e9 au lait".getBytes(StandardCharsets.ISO_8859_1);
        // The first argument is the payload length. Because both sides are ISO-8859-1, the é byte
        // 0xE9 comes back as U+00E9.
        TextChunk chunk = new TextChunk(data.length, 0x74455874, 0, data);
        assertEquals("Title", chunk.getKeyword());
        assertEquals("Caf\u00e9 au lait", chunk.getText());
    }

    @Test
    void aChunkWithoutKeywordEndIsRefused() {
        byte[] data = "NoSeparator".getBytes(StandardCharsets.ISO_8859_1);
        // With no zero byte there is no end to the keyword, so the constructor throws instead of
        // treating the whole payload as a keyword.
        assertThrows(CodecException.class, () -> new TextChunk(data.length, 0x74455874, 0, data));
    }
}
