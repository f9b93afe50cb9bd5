package unnamed;

/**
 * The program the camera used to set the exposure.
 */
public enum ExposureProgram {
    /**
     * Each constant carries its tag number, so reordering the constants leaves the stored numbers
     * unchanged.
     */
    NOT_DEFINED(0),
    MANUAL(1),
    NORMAL(2),
    APERTURE_PRIORITY(3),
    SHUTTER_PRIORITY(4),
    CREATIVE(5),
    ACTION(6),
    PORTRAIT(7),
    LANDSCAPE(8);

    private final int value;

    ExposureProgram(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static ExposureProgram fromValue(int value) {
        // Numbers outside 0 to 8 give null, which callers must handle.
        for (ExposureProgram c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
