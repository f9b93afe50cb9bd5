package unnamed;

/**
 * The colour space of TIFF image data.
 */
public enum PhotometricInterpretation {
    WHITE_IS_ZERO(0),
    BLACK_IS_ZERO(1),
    RGB(2),
    PALETTE(3),
    TRANSPARENCY_MASK(4),
    SEPARATED(5),
    YCBCR(6),
    /**
     * No constant for 7, so fromValue(7) gives null.
     */
    CIELAB(8),
    ICCLAB(9),
    ITULAB(10),
    CFA(32803),
    LOG_L(32844),
    LOG_LUV(32845),
    LINEAR_RAW(34892);

    private final int value;

    PhotometricInterpretation(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static PhotometricInterpretation fromValue(int value) {
        // Linear search over a fresh values() array; callers must check for null.
        for (PhotometricInterpretation c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
