package unnamed;

/**
 * The overall gain adjustment.
 */
public enum GainControl {
    NONE(0),
    LOW_GAIN_UP(1),
    HIGH_GAIN_UP(2),
    LOW_GAIN_DOWN(3),
    HIGH_GAIN_DOWN(4);

    private final int value;

    GainControl(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static GainControl fromValue(int value) {
        // values() copies the array on each call; this is a linear search over five constants.
        for (GainControl c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        // Unknown values give null, not an exception, so callers must check.
        return null;
    }
}
