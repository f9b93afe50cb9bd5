/*
 * Scales a flat 8 x 4 colour image to 4 x 2 with ImageFilterTask, then applies a RescaleOp that
 * halves each channel. Checks the size and one pixel.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.RescaleOp;

import org.junit.jupiter.api.Test;

class ImageFilterTaskTest {

    @Test
    void scalesToTheSizeThenRunsTheFilters() throws Exception {
        BufferedImage source = new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = source.createGraphics();
        g.setColor(new Color(200, 100, 40));
        g.fillRect(0, 0, 8, 4);
        g.dispose();

        BufferedImage out = new ImageFilterTask(source, null, 4, 2,
                new BufferedImageOp[] { new RescaleOp(0.5f, 0f, null) }).call();

        assertEquals(4, out.getWidth());
        assertEquals(2, out.getHeight());
        // Halving 200, 100 and 40 gives 100, 50 and 20, which are 0x64, 0x32 and 0x14, with alpha
        // 0xFF. Because the source is flat, the scaling method cannot change the value.
        assertEquals(0xFF643214, out.getRGB(3, 1));
    }
}
