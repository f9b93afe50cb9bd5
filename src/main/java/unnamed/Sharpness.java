package unnamed;

/**
 * The sharpness processing applied by the camera.
 */
public enum Sharpness {
    NORMAL(0),
    SOFT(1),
    HARD(2);

    private final int value;

    Sharpness(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static Sharpness fromValue(int value) {
        // Only 0, 1 and 2 map to constants; any other tag value yields null.
        for (Sharpness c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
