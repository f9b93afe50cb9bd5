/*
 * Checks that WebpDirectoryReader, given marker 0xFFDA and length 12, reads exactly the segment's
 * bytes from the stream and throws IOException when the stream ends too soon.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.junit.jupiter.api.Test;

class WebpDirectoryReaderTest {

    @Test
    void readsTheCountThePairsAndTheThreeClosingFields() throws Exception {
        // 2 components (selector, tables) each, then spectral start, end and approximation
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[] {2, 1, 0x00, 2, 0x11, 0, 63, 0, 99});

        new WebpDirectoryReader(0xFFDA, 12, in);

        // The trailing 99 is still unread, so the reader stopped at the end of the segment.
        assertEquals(99, in.read());
    }

    @Test
    void aSegmentCutShortIsAnError() {
        ByteArrayInputStream in = new ByteArrayInputStream(new byte[] {3, 1, 0});

        // A count of 3 promises three pairs, but only one pair follows before the stream ends.
        assertThrows(IOException.class, () -> new WebpDirectoryReader(0xFFDA, 12, in));
    }
}
