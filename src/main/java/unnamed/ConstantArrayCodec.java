package unnamed;

/**
 * The values of a constant array as records store them: each a type byte and 8 bytes (a string:
 * its count, flags and characters). Empty values are null, numbers Double, strings String,
 * truth values Boolean, error codes Byte.
 */
public final class ConstantArrayCodec {

    private static final int EMPTY = 0;
    private static final int NUMBER = 1;
    private static final int STRING = 2;
    private static final int BOOLEAN = 4;
    private static final int ERROR_CODE = 16;

    private ConstantArrayCodec() {
    }

    public static Object[] readArray(TokenReader in, int count) {
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            values[i] = readValue(in);
        }
        return values;
    }

    private static Object readValue(TokenReader in) {
        int type = in.readUnsignedByte();
        switch (type) {
            case EMPTY:
                in.readLong();
                return null;
            case NUMBER:
                return in.readDouble();
            case STRING:
                return StringUtil3.readString(in);
            case BOOLEAN:
                boolean value = in.readByte() != 0;
                skipPadding(in);
                return value;
            case ERROR_CODE:
                byte code = in.readByte();
                skipPadding(in);
                return code;
            default:
                throw new RecordFormatException(Messages5.decode("") + type);
        }
    }

    // the 7 unused bytes after a one-byte value
    private static void skipPadding(TokenReader in) {
        in.readInt();
        in.readShort();
        in.readByte();
    }

    public static void writeArray(DataWriter out, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value == null) {
                out.writeByte(EMPTY);
                out.writeLong(0);
            } else if (value instanceof Double) {
                out.writeByte(NUMBER);
                out.writeDouble((Double) value);
            } else if (value instanceof String) {
                out.writeByte(STRING);
                StringUtil3.writeString(out, (String) value);
            } else if (value instanceof Boolean) {
                out.writeByte(BOOLEAN);
                out.writeLong((Boolean) value ? 1 : 0);
            } else if (value instanceof Byte) {
                out.writeByte(ERROR_CODE);
                out.writeLong((Byte) value & 0xFF);
            } else {
                throw new IllegalArgumentException(Messages5.decode("") + value.getClass().getName());
            }
        }
    }

    /** The bytes {@link #writeArray} writes */
    public static int encodedSize(Object[] values) {
        int size = 0;
        for (int i = 0; i < values.length; i++) {
            size += 1 + (values[i] instanceof String ? StringUtil3.sizeOf((String) values[i]) : 8);
        }
        return size;
    }
}
