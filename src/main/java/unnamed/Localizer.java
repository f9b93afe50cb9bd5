package unnamed;

/**
 * Base of the interpreters that turn the channel samples of one pixel of a
 * layered image into a colour.
 * Also the decoder of the hidden strings: decode, unscramble and translate give their argument back unchanged.
 */
public abstract class Localizer {

    /** The number of channels of a pixel. */
    public abstract int getComponentCount();

    /** The ARGB colour of the pixel at (x, y) from its channel samples [channel][y][x]. */
    public abstract int toRgb(int[][][] samples, int x, int y, ErrorMessages2 errors);

    /**
     * All three return their argument as given, null included, and never fail.
     */
    public static String decode(String s) {
        return s;
    }

    public static String unscramble(String s) {
        return s;
    }

    public static String translate(String s) {
        return s;
    }
}
