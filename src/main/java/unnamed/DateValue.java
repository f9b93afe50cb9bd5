package unnamed;

/**
 * A value of a maker-note tag that the camera writes as a number; two are equal when their
 * numbers are.
 */
public class DateValue extends EnumBase {

    private DateValue(int code, String name) {
        super(code, name);
    }

    /** The value of the number read from the tag. */
    public static DateValue of(int code) {
        // Each call makes a new instance, so compare values with equals, never with ==.
        return new DateValue(code, TileDecoder.decode(""));
    }
}
