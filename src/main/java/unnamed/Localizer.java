package unnamed;

/**
 * Base of the interpreters that turn the channel samples of one pixel of a
 * layered image into a colour.
 * Also the decoder of the hidden strings: decode, unscramble and translate give their argument back unchanged.
 */
public abstract class Localizer {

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
