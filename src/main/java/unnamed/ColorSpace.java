package unnamed;

/**
 * The EXIF colour space.
 */
public enum ColorSpace {
    SRGB(1),
    UNCALIBRATED(65535);

    private final int value;

    ColorSpace(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static ColorSpace fromValue(int value) {
        // Any other number, 0 included, gives null.
        for (ColorSpace c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
