/*
 * Tests the shared image file filter and the prefix filters on paths under /shots.
 */
package solvazo.photo;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

class ImageFileFilterTest {

    @Test
    void acceptsJpegFramesAndSkipsHiddenOnes() {
        ImageFileFilter filter = ImageFileFilter.getInstance();
        // getInstance hands back the same filter each time.
        assertSame(filter, ImageFileFilter.getInstance());
        assertTrue(filter.accept(new File("/shots/IMG_0001.JPG")));
        // A name starting with ._ is refused even though its extension is jpg.
        assertFalse(filter.accept(new File("/shots/._IMG_0001.jpg")));
    }

    // each prefix filter keeps its own prefix; the shared one has none
    @Test
    void aPrefixFilterLeavesTheSharedFilterWithoutAPrefix() {
        PrefixFileFilter shared = PrefixFileFilter.getInstance();
        PrefixFileFilter prefixed = new PrefixFileFilter("IMG_");
        // A file named frame passes the shared filter, which has no prefix, but not the filter
        // that needs IMG_.
        assertTrue(shared.accept(new File("/shots/frame")));
        assertFalse(prefixed.accept(new File("/shots/frame")));
    }
}
