/*
 * Turns a one-sample palette index into an opaque ARGB pixel and stores it in a BufferedImage;
 * readPixels only forwards to writePixel.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class IndexedRasterWriter extends PixelWriter {

    private final int[] colorMap;

    public IndexedRasterWriter(final int nBands, final int[] nBits, final int sampleBits, final int nominalBits, final int signed,
            final int[] colorMap) {
        super(nBands, nBits, sampleBits, nominalBits, signed);
        this.colorMap = colorMap;
    }

    public void readPixels(final BufferedImage image, final int[] samples, final int x, final int y) throws CodecException, IOException {
        writePixel(image, samples, x, y);
    }

    public void writePixel(final BufferedImage image, final int[] x, final int xPos, final int yPos) throws CodecException, IOException {
        final int bits = this.bitDepths[0];
        // The colour map holds all reds, then all greens, then all blues, each block 1 << bits
        // long; with 8 bits, index 5 reads entries 5, 261 and 517.
        final int off = 1 << bits;
        final int idx = x[0];
        // Shifting right by 8 drops each entry's low byte, so 0xFF80 gives channel value 0xFF.
        final int r = this.colorMap[idx] >> 8;
        final int g = this.colorMap[idx + off] >> 8;
        final int b = this.colorMap[idx + off + off] >> 8;
        // Alpha is fixed at 255, so every written pixel is fully opaque.
        final int a = 255;
        final int rgb = (a << 24) | (r << 16) | (g << 8) | (b << 0);

        image.setRGB(xPos, yPos, rgb);
    }
}
