package unnamed;

/**
 * The values of a constant array as records store them, read and written by {@link ArrayCodec}.
 */
public final class ConstantArrayCodec {

    private ConstantArrayCodec() {
    }

    public static Object[] readArray(TokenReader in, int count) {
        return ArrayCodec.readArray(in, count);
    }

    public static void writeArray(DataWriter out, Object[] values) {
        ArrayCodec.writeArray(out, values);
    }

    /** The bytes {@link #writeArray} writes */
    public static int encodedSize(Object[] values) {
        // Must match what writeArray writes, or sizes worked out from it disagree.
        return ArrayCodec.sizeOf(values);
    }
}
