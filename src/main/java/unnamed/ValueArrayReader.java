package unnamed;

/**
 * Reads the constant values of an array token: each a type byte and eight
 * bytes or a string (empty, number, string, boolean, error code).
 */
public final class ValueArrayReader {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_NUMBER = 1;
    private static final int TYPE_STRING = 2;
    private static final int TYPE_BOOLEAN = 4;
    private static final int TYPE_ERROR_CODE = 16;

    private ValueArrayReader() {
    }

    /** Reads count values; an empty value is null, an error code an Integer */
    public static Object[] readValues(TokenInput in, int count) {
        Object[] result = new Object[count];
        for (int i = 0; i < result.length; i++) {
            result[i] = readValue(in);
        }
        return result;
    }

    private static Object readValue(TokenInput in) {
        int type = in.readByte();
        switch (type) {
            case TYPE_EMPTY:
                in.readLong();
                return null;
            case TYPE_NUMBER:
                return Double.valueOf(in.readDouble());
            case TYPE_STRING:
                return StringUtil3.readString(in);
            case TYPE_BOOLEAN:
                boolean value = in.readByte() != 0;
                in.readByte();
                in.readShort();
                in.readInt();
                return Boolean.valueOf(value);
            case TYPE_ERROR_CODE:
                int code = in.readUShort();
                in.readUShort();
                in.readInt();
                return Integer.valueOf(code);
        }
        throw new RecordFormatException(String.valueOf(type));
    }
}
