package unnamed;

/**
 * A rectangular block of samples of one component; its subclasses hold the
 * samples in an array of their own type.
 * Also the decoder of the hidden strings: decode gives its argument back unchanged.
 */
public abstract class DataBlock2 {

    public static String decode(String s) {
        return s;
    }
}
