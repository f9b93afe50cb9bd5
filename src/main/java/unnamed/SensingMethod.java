package unnamed;

/**
 * The image sensor type (EXIF SensingMethod).
 */
public enum SensingMethod {
    /**
     * The defined values are 1 to 5, 7 and 8. There is no constant for 6, so fromValue(6) returns
     * null.
     */
    NOT_DEFINED(1),
    ONE_CHIP_COLOR_AREA(2),
    TWO_CHIP_COLOR_AREA(3),
    THREE_CHIP_COLOR_AREA(4),
    COLOR_SEQUENTIAL_AREA(5),
    TRILINEAR(7),
    COLOR_SEQUENTIAL_LINEAR(8);

    private final int value;

    SensingMethod(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static SensingMethod fromValue(int value) {
        // Callers must handle the null returned for an undefined tag value.
        for (SensingMethod c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
