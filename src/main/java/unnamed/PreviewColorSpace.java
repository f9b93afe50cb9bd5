package unnamed;

/**
 * The colour space of a DNG preview.
 */
public enum PreviewColorSpace {
    UNKNOWN(0),
    GRAY_GAMMA_22(1),
    SRGB(2),
    ADOBE_RGB(3),
    PROPHOTO_RGB(4);

    private final int value;

    PreviewColorSpace(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static PreviewColorSpace fromValue(int value) {
        // Linear search over the five constants; a value such as 5 or -1 gives null, so callers
        // must check.
        for (PreviewColorSpace c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
