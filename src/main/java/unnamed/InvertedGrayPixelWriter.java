package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * This pixel writer stores a gray sample as an opaque RGB pixel, optionally inverting the sample first.
 */
public class InvertedGrayPixelWriter extends PixelWriter {
    private final boolean inverted;

    public InvertedGrayPixelWriter(int dimension, int bpp, int[] mask, int x, int y, int width, boolean inverted) {
        super(bpp, mask, x, y, width);
        this.inverted = inverted;
    } // InvertedGrayPixelWriter(int, int, int[], int, int, int, boolean)

    public void readPixels(final BufferedImage image, final int[] samples, final int x, final int y) throws CodecException, IOException {
        writePixel(image, samples, x, y);
    }

    public void writePixel(BufferedImage image, int indices[], int x, int y) throws CodecException, IOException {
        int gray = indices[0];
        if (inverted) {
            gray = 255 - gray;
        } // if

        // add the alpha value
        int a = 0xff;
        int r = gray;
        int g = gray;
        int b = gray;
        int rgb = a << 24 | r << 16 | g << 8 | b << 0;

        image.setRGB(x, y, rgb);
    } // writePixel(BufferedImage, int[], int, int)
} // class InvertedGrayPixelWriter
