package unnamed;

import java.awt.image.BufferedImage;

/**
 * The grey levels (0-255) of an image, read pixel by pixel as the mean of
 * its red, green and blue.
 */
public class LevelMap {

    private final BufferedImage image;

    public LevelMap(final BufferedImage image) {
        this.image = image;
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    /** Returns the grey level of the pixel at (x, y). */
    public int levelAt(final int x, final int y) {
        final int rgb = image.getRGB(x, y);
        // Alpha, in the top byte, is ignored.
        final int r = (rgb >> 16) & 0xFF;
        final int g = (rgb >> 8) & 0xFF;
        final int b = rgb & 0xFF;
        // Integer division truncates: 255, 255 and 254 give 764 / 3 = 254, so the result stays
        // within 0-255.
        return (r + g + b) / 3;
    }
}
