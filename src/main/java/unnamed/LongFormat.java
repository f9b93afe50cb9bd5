package unnamed;

/**
 * The 4-byte integer field types of TIFF: LONG (4) and SLONG (9).
 */
public class LongFormat extends DataType {

    public LongFormat(int type, String name) {
        super(type, 4, name);
    }

    public Object readValue(FieldValue field) {
        if (field.count == 1)
            return new Integer(toInt(typeName, field.valueBytes, field.byteOrder));
        return toIntArray(typeName, copyBytes(field), 0, field.count, field.byteOrder);
    }

    public byte[] serialize(Object value, int byteOrder) throws FormatException {
        if (value instanceof Integer)
            return toBytes(new int[] { ((Integer) value).intValue() }, byteOrder);
        if (value instanceof int[])
            return toBytes((int[]) value, byteOrder);
        if (value instanceof Integer[]) {
            Integer[] boxed = (Integer[]) value;
            int[] values = new int[boxed.length];
            for (int i = 0; i < values.length; i++)
                values[i] = boxed[i].intValue();
            return toBytes(values, byteOrder);
        }
        throw new FormatException(TextCodec.decode("") + value + TextCodec.decode("") + Log.describe(value));
    }
}
