/*
 * Checks that ImageWriteTask.run writes a frame to a file in the named ImageIO format, so that it
 * reads back with the same width and pixel. It also checks that run returns without throwing when
 * the target path is a directory.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageWriteTaskTest {

    @Test
    void writesTheFrameInItsFormatAndSurvivesAnUnwritablePath(@TempDir File dir) throws Exception {
        BufferedImage frame = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);
        frame.setRGB(2, 1, 0x336699);
        File out = new File(dir, "frame0001.png");
        new ImageWriteTask(null, out, frame, "png").run();
        BufferedImage back = ImageIO.read(out);
        assertEquals(4, back.getWidth());
        // The mask drops the alpha byte that getRGB adds, leaving only the 0x336699 color set at
        // (2, 1).
        assertEquals(0x336699, back.getRGB(2, 1) & 0xFFFFFF);

        // a folder where the file should be: the failure is logged, not thrown
        new ImageWriteTask(null, dir, frame, "png").run();
        assertTrue(dir.isDirectory());
    }
}
