/*
 * Base for readers that take a value from a byte array at an offset. create picks a subclass from
 * a numeric kind, and readRequired and readOptional call readValue with the required flag set to
 * true or false.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public abstract class TagValueReader implements ImageWriterOptions
{
	// Index of the first two-byte zero terminator at or after start, or -1 if none
	protected static int findUtf16Terminator(byte[] data, int start)
	{
		int result = -1;
		// Only the pairs at start, start + 2 and so on are checked, so a zero pair at an odd
		// distance from start is missed; stopping before length - 1 keeps index + 1 in range. For
		// bytes 41 00 00 00 read from start 0, the result is 2.
		for (int index = start; index < data.length - 1; index += 2)
		{
			int high = 255 & data[index];
			int low = 255 & data[index + 1];
			if (high == 0 && low == 0)
			{
				result = index;
				break;
			}
		}
		return result;
	}
	
	public abstract int readValue(byte[] data, int offset, boolean required) throws ValidationException;
	
	public final int readRequired(byte[] data, int offset) throws ValidationException
	{
		return this.readValue(data, offset, true);
	}
	
	public final int readOptional(byte[] data, int offset) throws ValidationException
	{
		return this.readValue(data, offset, false);
	}
	
	public static final boolean isLatin1(String text)
	{
		try
		{
			// Characters outside ISO-8859-1 become replacement bytes when encoded, so the round
			// trip differs and the method returns false.
			String roundTrip = new String(text.getBytes("ISO-8859-1"), "ISO-8859-1");
			return text.equals(roundTrip);
		}
		catch (UnsupportedEncodingException e)
		{
			throw new RuntimeException(TypeKey.decode(""), e);
		}
	}
	
	public static TagValueReader create(int kind) throws ValidationException
	{
		TagValueReader reader = null;
		// Kinds 1 and 2 share the UTF-16 reader, kinds 0 and 5 both give UndefinedValue, and kinds
		// 3 and 4 give WrappedIntValue with different arguments. Any other kind, including
		// KIND_NONE, throws with the kind in the message.
		switch (kind)
		{
		case 0:
			reader = new UndefinedValue();
			break;
		case 2:
		case 1:
			reader = new Utf16Reader();
			break;
		case 4:
			reader = new WrappedIntValue(73);
			break;
		case 3:
			reader = new WrappedIntValue(77);
			break;
		case 5:
			reader = new UndefinedValue();
			break;
		default:
			throw new ValidationException(com.drew.imaging.jpeg.con.K("") + kind);
		}
		return reader;
	}
	
	public static final int KIND_NONE = -1;
	public static final int KIND_DOUBLE = 5;
	public static final int KIND_UNDEFINED = 0;
	public static final int KIND_FLOAT = 3;
	public static final int KIND_INT = 4;
	public static final int KIND_SHORT = 2;
	public static final int KIND_BYTE = 1;
}
