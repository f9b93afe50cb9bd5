package unnamed;

/**
 * The saturation processing applied by the camera.
 */
public enum Saturation {
    NORMAL(0),
    LOW(1),
    HIGH(2);

    private final int value;

    Saturation(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static Saturation fromValue(int value) {
        // A linear search over the three constants; a value such as 3 gives null, so callers must
        // check.
        for (Saturation c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
