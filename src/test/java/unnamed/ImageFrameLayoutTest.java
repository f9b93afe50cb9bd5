/*
 * Prepares ImageFrameLayout from the Rw2Fixture raw segment and checks the size and margins it
 * derives for the active sensor area.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Dimension;
import java.awt.Insets;

import org.junit.jupiter.api.Test;

class ImageFrameLayoutTest {

    @Test
    void framesTheActiveSensorArea() throws Exception {
        EvalInput input = Rw2Fixture.input(
                new ImageMetadataTree(Rw2Fixture.tree(Rw2Fixture.rawSegment()), null, new StringDecoder2()));
        ImageFrameLayout layout = new ImageFrameLayout();
        layout.prepare(input);
        // borders top 8, left 12, bottom 68, right 92 in an image of 100 x 80
        assertEquals(new Dimension(80, 60), layout.getPreferredSize(input));
        // The margins are top 8, left 12, bottom 80 - 68 = 12 and right 100 - 92 = 8.
        assertEquals(new Insets(8, 12, 12, 8), layout.getMargins(input));
    }
}
