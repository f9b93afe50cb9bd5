package unnamed;

/**
 * Whether special image processing was applied.
 */
public enum CustomRendered {
    NORMAL(0),
    CUSTOM(1);

    private final int value;

    CustomRendered(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static CustomRendered fromValue(int value) {
        // Null for any number other than 0 and 1, so callers must check before use.
        for (CustomRendered c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
