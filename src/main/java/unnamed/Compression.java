package unnamed;

/**
 * The compression scheme of TIFF image data.
 */
public enum Compression {
    NONE(1),
    CCITT_RLE(2),
    CCITT_T4(3),
    CCITT_T6(4),
    LZW(5),
    OLD_JPEG(6),
    JPEG(7),
    ADOBE_DEFLATE(8),
    PACKBITS(32773),
    DEFLATE(32946),
    LOSSY_JPEG(34892);

    private final int value;

    Compression(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The number stored in the tag, as {@link #getValue} gives it. */
    public int getCode() {
        // Gives the same number as getValue.
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static Compression fromValue(int value) {
        for (Compression c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
