package unnamed;

/**
 * The kind of data of a TIFF subfile (old SubfileType).
 */
public enum SubfileType {
    FULL_RESOLUTION(1),
    REDUCED_RESOLUTION(2),
    SINGLE_PAGE(3);

    private final int value;

    SubfileType(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static SubfileType fromValue(int value) {
        // values() returns a fresh array on every call, so each lookup scans all three constants.
        for (SubfileType c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        // Any other number, 0 or 4 for instance, gives null. Check for null before calling
        // getValue.
        return null;
    }
}
