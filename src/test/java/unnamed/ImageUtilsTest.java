/*
 * Checks that ImageUtils.readDimension gives a PNG's width and height, and returns null rather
 * than throwing when no reader accepts the file.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageUtilsTest {

    @Test
    void theSizeOfTheCompositionSourceComesFromTheFileHeader(@TempDir Path dir) throws IOException {
        File png = dir.resolve("frame.png").toFile();
        // 7 by 3 is not square, so a swapped width and height would fail the comparison with
        // Dimension(7, 3).
        ImageIO.write(new BufferedImage(7, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        assertEquals(new Dimension(7, 3), ImageUtils.readDimension(png));

        // no reader takes a text file
        File text = Files.writeString(dir.resolve("notes.txt"), "not an image").toFile();
        assertNull(ImageUtils.readDimension(text));
    }
}
