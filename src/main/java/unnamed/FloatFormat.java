/*
 * Converts between Java float values and a field data type. readValue returns a single Float when
 * the field count is 1 and an array for any other count. serialize turns a Float, float[] or
 * Float[] into bytes in the requested byte order through DataType's helpers, and rejects any other
 * value.
 */
package unnamed;

public class FloatFormat extends DataType {

    public FloatFormat() {
        super(11, 4, StringRestorer.decode(""));
    }
	
    public Object readValue(FieldValue fieldValue) {
    	float floatVal;
        // A single value is read from floatData; any other count copies the field's bytes and
        // reads count values starting at offset 0.
        if (fieldValue.count == 1) {
            floatVal = toFloat(typeName + StringUnmasker.decode("") + fieldValue.key.name + StringRestorer.decode(""), 
            		fieldValue.floatData, fieldValue.byteOrder);
            
            return new Float(floatVal);
        } else {
        	return toFloats(
            		typeName + StringUnmasker.decode("") + fieldValue.key.name + StringRestorer.decode(""),
            		copyBytes(fieldValue),  
            		0, 
            		fieldValue.count,
            		fieldValue.byteOrder);
        }
    }

    public byte[] serialize(Object value, int byteOrder) throws FormatException {
        if (value instanceof Float) {            
            return toBytes(((Float)value).floatValue(), byteOrder);
        } else if (value instanceof float[]) {
            float[] floatArray = (float[])value;
            return toBytes(floatArray, byteOrder);
        } else if (value instanceof Float[]) {
            // Boxed arrays are unboxed one element at a time, so a null element throws
            // NullPointerException.
            Float[] floatArray = (Float[])value;
            float[] floatArrayNew = new float[floatArray.length];
            for(int i=0; i<floatArrayNew.length; i++) {
                floatArrayNew[i] = (floatArray[i]).floatValue();
            }            
            return toBytes(floatArrayNew, byteOrder);
        } else {
            // Any other value, including null, ends here with a FormatException whose message
            // carries the value and Log.describe's output.
            throw new FormatException(StringUnmasker.decode("") + value
            		+ StringRestorer.decode("") + Log.describe(value) + StringUnmasker.decode(""));
        }
    }
}
