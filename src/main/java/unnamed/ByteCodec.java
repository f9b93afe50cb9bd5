/*
 * Converts between field values and objects for byte data: a field with count 1 reads as a Byte,
 * and any other count goes through copyBytes.
 */
package unnamed;

public class ByteCodec extends DataType
{
    public Object readValue(FieldValue fieldvalue)
    {
        if(fieldvalue.count == 1)
            return new Byte(fieldvalue.data[0]);
        else
            return copyBytes(fieldvalue);
    }

    public ByteCodec(int i, String s)
    {
        super(i, 1, s);
    }

    public byte[] serialize(Object obj, int i)
    		throws FormatException
    {
        if(obj instanceof Byte)
            return (new byte[] {
                ((Byte)obj).byteValue()
            });
        // A byte array is returned as that same array; any other type throws FormatException.
        if(obj instanceof byte[])
            return (byte[])(byte[])obj;
        else
            throw new FormatException(MessageTexts.get("") + obj + Separators.get("") + Log.describe(obj) + MessageTexts.get(""));
    }
}
