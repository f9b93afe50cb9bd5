/*
 * Checks that FilterTask, working through a 16 by 16 ImageTarget and writing into its own
 * destination, gives every pixel that ImageFilterTask3 gives when it runs the same two RescaleOps
 * over the whole image.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.RescaleOp;

import org.junit.jupiter.api.Test;

class FilterTaskTest {

    @Test
    void filtersTileByTileOnThreadsAsTheWholeImageAtOnce() throws Exception {
        // Neither 50 nor 37 is a multiple of 16, so a 16 by 16 tiling ends in partial tiles 2
        // columns wide and 5 rows high.
        BufferedImage image = new BufferedImage(50, 37, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 37; y++)
            for (int x = 0; x < 50; x++) image.setRGB(x, y, x * 5 << 16 | y * 6 << 8 | (x + y));
        BufferedImageOp[] ops = { new RescaleOp(-1f, 255f, null), new RescaleOp(0.5f, 10f, null) };
        BufferedImage whole = new ImageFilterTask3(image, ops).call();
        BufferedImage dest = new BufferedImage(50, 37, BufferedImage.TYPE_INT_RGB);
        BufferedImage tiled = new FilterTask(image, new ImageTarget(16, 16), new FilterContext(dest), 3, ops).call();
        for (int y = 0; y < 37; y++)
            for (int x = 0; x < 50; x++) assertEquals(whole.getRGB(x, y), tiled.getRGB(x, y), x + "," + y);
    }
}
