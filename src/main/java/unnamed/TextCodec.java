/*
 * Data type that reads a field's bytes as text and turns strings or raw byte arrays back into
 * bytes, using the platform default charset in both directions.
 */
package unnamed;

public class TextCodec extends DataType
{
	public TextCodec(int tag, String name)
	{
		super(tag, 1, name);
	}
	
	@Override
	public Object readValue(FieldValue field)
	{
		return new String(copyBytes(field));
	}
	
	public byte[] serialize(Object value, int count) throws FormatException
	{
		if (value instanceof byte[])
		{
			// The same array is returned; count is not used, and any other value type throws a
			// FormatException that includes the value.
			return (byte[]) value;
		}
		if (value instanceof String)
		{
			return ((String) value).getBytes();
		}
		throw new FormatException(StreamUtils.decodeText("") + value);
	}

	/**
	 * These helpers return their argument unchanged.
	 */
	public static String decode(String s) {
		return s;
	}

	public static String unscramble(String s) {
		return s;
	}

	public static String xorText(String s) {
		return s;
	}
}
