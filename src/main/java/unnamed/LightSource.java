package unnamed;

/**
 * The kind of light source (EXIF LightSource).
 */
public enum LightSource {
    /**
     * Values 5 to 8 are not defined, so fromValue gives null for them.
     */
    UNKNOWN(0),
    DAYLIGHT(1),
    FLUORESCENT(2),
    TUNGSTEN(3),
    FLASH(4),
    FINE_WEATHER(9),
    CLOUDY_WEATHER(10),
    SHADE(11),
    DAYLIGHT_FLUORESCENT(12),
    DAY_WHITE_FLUORESCENT(13),
    COOL_WHITE_FLUORESCENT(14),
    WHITE_FLUORESCENT(15),
    WARM_WHITE_FLUORESCENT(16),
    STANDARD_LIGHT_A(17),
    STANDARD_LIGHT_B(18),
    STANDARD_LIGHT_C(19),
    D55(20),
    D65(21),
    D75(22),
    D50(23),
    ISO_STUDIO_TUNGSTEN(24),
    OTHER(255);

    private final int value;

    LightSource(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static LightSource fromValue(int value) {
        for (LightSource c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }

    /** The constant of the given name or number, or null. */
    public static LightSource fromName(String name) {
        if (name == null) {
            return null;
        }
        String n = name.trim();
        for (LightSource c : values()) {
            // Matches the name, or the name without underscores against the input without spaces:
            // "Cool White Fluorescent" finds COOL_WHITE_FLUORESCENT.
            if (c.name().equalsIgnoreCase(n) || c.name().replace("_", "").equalsIgnoreCase(n.replace(" ", ""))) {
                return c;
            }
        }
        try {
            // Last, the tag number is tried: "21" gives D65. Text that is neither a name nor a
            // number gives null.
            return fromValue(Integer.parseInt(n));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
