package unnamed;

/**
 * The contrast processing applied by the camera.
 */
public enum Contrast {
    NORMAL(0),
    LOW(1),
    HIGH(2);

    private final int value;

    Contrast(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static Contrast fromValue(int value) {
        // Linear scan; values() returns a new array on each call, which is cheap for three
        // constants.
        for (Contrast c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
