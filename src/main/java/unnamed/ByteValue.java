package unnamed;

/**
 * A value of a maker-note tag that the camera writes as several numbers; two are equal when
 * their numbers are.
 */
public class ByteValue extends EnumBase {

    private ByteValue(int[] codes, String name) {
        super(codes, name);
    }

    /** The value of the numbers read from the tag. */
    public static ByteValue of(int[] codes) {
        // Every value gets the same name text, so only the codes tell two values apart.
        return new ByteValue(codes, TileDecoder.decode(""));
    }
}
