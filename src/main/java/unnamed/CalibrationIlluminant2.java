package unnamed;

/**
 * The illuminant of the second DNG calibration (CalibrationIlluminant2).
 */
public enum CalibrationIlluminant2 {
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

    CalibrationIlluminant2(int value) {
        this.value = value;
    }

    /** The number stored in the tag. */
    public int getValue() {
        return value;
    }

    /** The constant of the tag value, or null for a value the standard does not define. */
    public static CalibrationIlluminant2 fromValue(int value) {
        for (CalibrationIlluminant2 c : values()) {
            if (c.value == value) {
                return c;
            }
        }
        return null;
    }
}
