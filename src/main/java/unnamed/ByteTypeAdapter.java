/*
 * Writes any Number by passing it to the writer as it is, and reads a JSON number back as a byte,
 * consuming a JSON null as null.
 */
package unnamed;

import java.io.IOException;

public class ByteTypeAdapter extends TypeAdapter<Number>
{
	@Override
	public void write(JsonWriter out, Number value) throws IOException
	{
		out.value(value);
	}

	@Override
	public Number read(JsonReader in) throws IOException
	{
		if (in.peek() == JsonToken.NULL)
		{
			in.nextNull();
			return null;
		}
		try
		{
			int intValue = in.nextInt();
			// The cast keeps only the low eight bits, so 200 reads as -56.
			return (byte)intValue;
		}
		catch (NumberFormatException e)
		{
			throw new DateParseException(e);
		}
	}
}
