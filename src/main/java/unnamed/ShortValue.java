package unnamed;

/**
 * A value of a maker-note tag that the camera writes as a number; two are equal when their
 * numbers are.
 */
public class ShortValue extends EnumBase {

    private ShortValue(int code, String name) {
        super(code, name);
    }

    /** The value of the number read from the tag. */
    public static ShortValue of(int code) {
        // Creates a new instance on each call rather than reusing one per code.
        return new ShortValue(code, TileDecoder.decode(""));
    }
}
