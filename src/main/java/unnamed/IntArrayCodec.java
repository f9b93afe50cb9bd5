/*
 * Reads a field as one Integer when its count is 1, or as an int array otherwise. Serializes an
 * Integer, int[] or Integer[] back into bytes in the requested byte order, and raises
 * FormatException for any other value.
 */
package unnamed;

public class IntArrayCodec extends DataType {
    public Object readValue(FieldValue field) throws CodecException {
        // Single values are read straight from valueBytes, while arrays first go through
        // copyBytes; both pass a label built from the type name and the field key's name.
        if (field.count == 1) {
            return new Integer(this.toInt(this.typeName + StringDecoderA.decode("") + field.key.name + Erf.decode(""), field.valueBytes, field.byteOrder));
        } else {
            byte[] bytes = this.copyBytes(field);
            return this.toIntArray(this.typeName + StringDecoderA.decode("") + field.key.name + Erf.decode(""), bytes, 0, field.count, field.byteOrder);
        }
    }

    public IntArrayCodec(int type, String name) {
        super(type, 2, name);
    }

    public byte[] serialize(Object value, int byteOrder) throws FormatException {
        if (value instanceof Integer) {
            // A single Integer is wrapped in a one-element array so every path shares toBytes.
            return this.toBytes(new int[]{((Integer) value).intValue()}, byteOrder);
        } else if (value instanceof int[]) {
            int[] values = (int[]) (int[]) value;
            return this.toBytes(values, byteOrder);
        } else {
            int[] result;
            if (value instanceof Integer[]) {
                Integer[] boxed = (Integer[]) (Integer[]) value;
                result = new int[boxed.length];

                for (int i = 0; i < result.length; ++i) {
                    // Unboxing throws NullPointerException if any element is null.
                    result[i] = boxed[i];
                }

                return this.toBytes(result, byteOrder);
            } else {
                throw new FormatException(StringDecoderA.decode("") + value + Erf.decode("") + Log.describe(value) + StringDecoderA.decode(""));
            }
        }
    }
}
