package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

/**
 * Turns the samples of one decoded pixel into a colour and sets it in the
 * image; each subclass knows one photometric interpretation.
 * Also the decoder of the hidden strings: K, decode and decodeString give their argument back unchanged.
 */
public abstract class PixelWriter {

    protected final int samplesPerPixel;
    protected final int[] bitDepths;
    protected final int predictor;
    protected final int width;
    protected final int height;

    /**
     * bitDepths is kept, not copied, so later changes by the caller show here.
     */
    public PixelWriter(final int samplesPerPixel, final int[] bitDepths, final int predictor,
            final int width, final int height) {
        this.samplesPerPixel = samplesPerPixel;
        this.bitDepths = bitDepths;
        this.predictor = predictor;
        this.width = width;
        this.height = height;
    }

    /** Sets the pixel (x, y) of the image from its samples. */
    public abstract void readPixels(BufferedImage image, int[] samples, int x, int y)
            throws CodecException, IOException;

    /**
     * K, decode and decodeString all return s unchanged, so null gives null.
     */
    public static String K(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decodeString(String s) {
        return s;
    }
}
