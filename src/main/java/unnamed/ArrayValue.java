package unnamed;

/**
 * A value of a maker-note tag that the camera writes as several numbers; two are equal when
 * their numbers are.
 */
public class ArrayValue extends EnumBase {

    private ArrayValue(int[] codes, String name) {
        super(codes, name);
    }

    /** The value of the numbers read from the tag. */
    public static ArrayValue of(int[] codes) {
        // Only the numbers from the tag identify the value. The name passed on does not depend on
        // them.
        return new ArrayValue(codes, TileDecoder.decode(""));
    }
}
