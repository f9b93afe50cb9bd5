package unnamed;

/**
 * A value of a maker-note tag that the camera writes as a number; two are equal when their
 * numbers are.
 */
public class LongValue extends EnumBase {

    private LongValue(int code, String name) {
        super(code, name);
    }

    /** The value of the number read from the tag. */
    public static LongValue of(int code) {
        // Each call makes a new instance, so two values with the same code are different objects.
        return new LongValue(code, TileDecoder.decode(""));
    }
}
