package unnamed;

/**
 * Reads and writes an array of constant values as records store them: each
 * value a type byte and then eight bytes (a number, a boolean, an error code
 * or nothing), or a string.
 */
public final class ArrayCodec {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_NUMBER = 1;
    private static final int TYPE_STRING = 2;
    private static final int TYPE_BOOLEAN = 4;
    private static final int TYPE_ERROR_CODE = 16;

    private ArrayCodec() {
    }

    /** Reads count values: Double, String, Boolean, Integer (an error code) or null (empty). */
    public static Object[] readArray(final ByteReader2 in, final int count) {
        // A negative count throws NegativeArraySizeException before anything is read.
        final Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            values[i] = readValue(in);
        }
        return values;
    }

    private static Object readValue(final ByteReader2 in) {
        // Any type byte other than the five below fails, and its value is given in the error.
        final int type = in.readByte();
        switch (type) {
        case TYPE_EMPTY:
            // An empty value still occupies its eight bytes, which are skipped here.
            in.readLong();
            return null;
        case TYPE_NUMBER:
            return in.readDouble();
        // A string carries its own length instead of the fixed eight bytes.
        case TYPE_STRING:
            return StringUtil3.readString(in);
        case TYPE_BOOLEAN:
            // A boolean is one value byte followed by seven pad bytes: 1 + 1 + 2 + 4.
            final boolean value = in.readByte() != 0;
            in.readByte();
            in.readUnsignedShort();
            in.readInt();
            return value;
        case TYPE_ERROR_CODE:
            // An error code is two bytes followed by six pad bytes: 2 + 2 + 4.
            final int code = in.readUnsignedShort();
            in.readUnsignedShort();
            in.readInt();
            return code;
        default:
            throw new RecordFormatException(Integer.toString(type));
        }
    }

    /** Writes the values as {@link #readArray} reads them. */
    public static void writeArray(final DataWriter out, final Object[] values) {
        for (final Object value : values) {
            if (value == null) {
                out.writeByte(TYPE_EMPTY);
                out.writeLong(0);
            } else if (value instanceof Boolean) {
                out.writeByte(TYPE_BOOLEAN);
                out.writeByte(((Boolean) value).booleanValue() ? 1 : 0);
                out.writeByte(0);
                out.writeShort(0);
                out.writeInt(0);
            } else if (value instanceof Double) {
                out.writeByte(TYPE_NUMBER);
                out.writeDouble(((Double) value).doubleValue());
            } else if (value instanceof String) {
                out.writeByte(TYPE_STRING);
                StringUtil3.writeString(out, (String) value);
            } else if (value instanceof Integer) {
                out.writeByte(TYPE_ERROR_CODE);
                // The code goes out as one eight-byte long, filling the same eight bytes that
                // readValue consumes.
                out.writeLong(((Integer) value).intValue());
            } else {
                throw new IllegalArgumentException(value.getClass().getName());
            }
        }
    }

    /** Returns the number of bytes {@link #writeArray} writes for the values. */
    public static int sizeOf(final Object[] values) {
        int size = 0;
        for (final Object value : values) {
            // Each value is its type byte plus eight bytes, or plus the string's written size. For
            // example, {1.0, null} gives 18.
            size += 1 + (value instanceof String ? StringUtil3.sizeOf((String) value) : 8);
        }
        return size;
    }
}
