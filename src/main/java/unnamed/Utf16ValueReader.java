package unnamed;

/**
 * Reads a UTF-16 value: the value runs from the offset up to a two-byte zero
 * terminator. byteOrder is 0 for big-endian and 1 for little-endian text.
 */
public class Utf16ValueReader extends TagValueReader
{
	protected int byteOrder;

	public Utf16ValueReader(int byteOrder)
	{
		this.byteOrder = byteOrder;
	}

	// Offset just past the value and its terminator; without a terminator the value
	// runs to the end of the data unless one is required.
	public int read(byte[] data, int offset, boolean required) throws DecodeException2
	{
		int end = findUtf16Terminator(data, offset);
		if (end < 0)
		{
			if (required)
			{
				throw new DecodeException2(DecodeException2.decode("") + offset);
			}
			// With no terminator and none required, the value runs to the end of the data.
			return data.length;
		}
		// Adds 2 to step over the two-byte terminator itself.
		return end + 2;
	}

	@Override
	public int readValue(byte[] data, int offset, boolean required) throws ValidationException
	{
		try
		{
			return read(data, offset, required);
		}
		catch (DecodeException2 e)
		{
			// Rethrown as the exception type that readValue declares; only the message goes along.
			throw new ValidationException(e.getMessage());
		}
	}
}
