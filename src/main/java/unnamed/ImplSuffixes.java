package unnamed;

/**
 * Base of the writers of the portable anymap formats (PBM, PGM): whether the
 * samples are written as binary bytes or as text.
 * Also the decoder of the hidden strings: decode, get and decrypt give their argument back unchanged.
 */
public abstract class ImplSuffixes {

    /** true for the binary ("raw") variant of the format. */
    protected final boolean binary;

    /**
     * Fixed at construction; subclasses read binary to choose byte or text samples.
     */
    public ImplSuffixes(final boolean binary) {
        this.binary = binary;
    }

    /**
     * decode, get and decrypt all return the argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }

    public static String decrypt(String s) {
        return s;
    }
}
