package unnamed;

/**
 * Reads a value of single-byte characters that ends at a zero byte.
 */
public class UndefinedValue extends TagValueReader
{
	// Offset just past the value and its terminator; without a terminator the value
	// runs to the end of the data unless one is required.
	@Override
	public int readValue(byte[] data, int offset, boolean required) throws ValidationException
	{
		for (int index = offset; index < data.length; index++)
		{
			if (data[index] == 0)
			{
				// Past the zero byte: for data {65, 66, 0} read from 0, this gives 3.
				return index + 1;
			}
		}
		if (required)
		{
			throw new ValidationException(TypeKey.decode("") + offset);
		}
		// With no terminator and none required, the value ends at the end of the data.
		return data.length;
	}
}
