package unnamed;

/**
 * The white balance mode set when the image was shot.
 */
public enum WhiteBalance {
    AUTO(0),
    MANUAL(1);

    private final int value;

    WhiteBalance(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static WhiteBalance fromValue(int value) {
        // Linear search over the constants; an undefined number such as 2 gives null, which
        // callers must check.
        for (WhiteBalance c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
