package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class PaddedOutputWriterTest {

    /** An RGB image written as TIFF (LZW strips) reads back with the same pixels. */
    @Test
    void writesTiffThatReadsBack() throws Exception {
        // wide enough for several strips, so the strip tables stand apart from their entries
        BufferedImage img = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                img.setRGB(x, y, (x * 2) << 16 | (y * 3) << 8 | ((x + y) & 0xff));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new PaddedOutputWriter().writeImage(img, out, new HashMap());

        // The image is read back with ImageIO, so the TIFF must be readable by a reader other than
        // this writer.
        BufferedImage back = ImageIO.read(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(120, back.getWidth());
        assertEquals(90, back.getHeight());
        // LZW is lossless, so every pixel must match exactly.
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                assertEquals(img.getRGB(x, y), back.getRGB(x, y), x + "," + y);
    }
}
