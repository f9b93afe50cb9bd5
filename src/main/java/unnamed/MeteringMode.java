package unnamed;

/**
 * The metering mode.
 */
public enum MeteringMode {
    UNKNOWN(0),
    AVERAGE(1),
    CENTER_WEIGHTED_AVERAGE(2),
    SPOT(3),
    MULTI_SPOT(4),
    PATTERN(5),
    PARTIAL(6),
    OTHER(255);

    private final int value;

    MeteringMode(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static MeteringMode fromValue(int value) {
        // Linear scan; an undefined number such as 7 gives null.
        for (MeteringMode c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }

    /** The constant of the given name or number, or null. */
    public static MeteringMode fromName(String name) {
        if (name == null) {
            return null;
        }
        // Surrounding blanks are ignored.
        String n = name.trim();
        for (MeteringMode c : values()) {
            // Also matches names written with spaces, so "center weighted average" finds
            // CENTER_WEIGHTED_AVERAGE.
            if (c.name().equalsIgnoreCase(n) || c.name().replace("_", "").equalsIgnoreCase(n.replace(" ", ""))) {
                return c;
            }
        }
        try {
            // Digits fall back to the number: "255" gives OTHER; any other text gives null.
            return fromValue(Integer.parseInt(n));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
