package unnamed;

/**
 * The image sensor type (TIFF/EP SensingMethod).
 */
public enum TiffEpSensingMethod {
    /**
     * The numbers are the tag values; fromValue does not depend on the order of the constants.
     */
    UNDEFINED(0),
    MONOCHROME_AREA(1),
    ONE_CHIP_COLOR_AREA(2),
    TWO_CHIP_COLOR_AREA(3),
    THREE_CHIP_COLOR_AREA(4),
    COLOR_SEQUENTIAL_AREA(5),
    MONOCHROME_LINEAR(6),
    TRILINEAR(7),
    COLOR_SEQUENTIAL_LINEAR(8);

    private final int value;

    TiffEpSensingMethod(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static TiffEpSensingMethod fromValue(int value) {
        // Linear scan. A value with no constant, such as 9 or -1, gives null, so callers must
        // check for it.
        for (TiffEpSensingMethod c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
