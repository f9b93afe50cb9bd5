/*
 * Links two Chunks through next and checks that ChunkInputStream returns their bytes in order,
 * each array read staying within one chunk, then −1 at the end.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.junit.jupiter.api.Test;

class ChunkInputStreamTest {

    @Test
    void readsTheChunksOneAfterAnother() throws Exception {
        Chunk first = new Chunk(2, 0, 0, new byte[] {1, 2});
        Chunk second = new Chunk(3, 0, 0, new byte[] {3, 4, 5});
        first.next = second;
        ChunkSource source = new ChunkSource();
        source.first = first;

        InputStream in = new ChunkInputStream(source, null);
        assertEquals(1, in.read());
        byte[] rest = new byte[8];
        // Eight bytes are asked for, but only the one left in the first chunk comes back.
        assertEquals(1, in.read(rest, 0, 8));
        // The next read moves to the second chunk and returns its 3 bytes.
        assertEquals(3, in.read(rest, 1, 7));
        assertArrayEquals(new byte[] {2, 3, 4, 5, 0, 0, 0, 0}, rest);
        // Both read forms report the end with −1.
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(rest, 0, 1));
    }
}
