package unnamed;

/**
 * The orientation of the image relative to rows and columns.
 */
public enum Orientation {
    /**
     * The constants are declared in tag-value order, so ordinal() equals the value minus 1.
     */
    TOP_LEFT(1),
    TOP_RIGHT(2),
    BOTTOM_RIGHT(3),
    BOTTOM_LEFT(4),
    LEFT_TOP(5),
    RIGHT_TOP(6),
    RIGHT_BOTTOM(7),
    LEFT_BOTTOM(8);

    private final int value;

    Orientation(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static Orientation fromValue(int value) {
        // Values outside 1..8, such as 0 or 9, give null, which callers must check.
        for (Orientation c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
