package unnamed;

/**
 * Reads the constant values of an array token, as {@link ArrayCodec} does.
 */
public final class ValueArrayReader {

    private ValueArrayReader() {
    }

    /** Reads count values; an empty value is null, an error code an Integer */
    public static Object[] readValues(TokenInput in, int count) {
        // All the reading is done by ArrayCodec, so both read the same layout of values.
        return ArrayCodec.readArray(in, count);
    }
}
