package unnamed;

import java.io.IOException;

/**
 * Reads and writes Number values; a JSON null is read as null.
 */
public class NumberTypeAdapter3 extends TypeAdapter<Number>
{

	@Override
	public Number read(JsonReader in) throws IOException
	{
		if (in.peek() == JsonToken.NULL)
		{
			in.nextNull();
			return null;
		}
		return in.nextLong();
	}

	@Override
	public void write(JsonWriter out, Number value) throws IOException
	{
		out.value(value);
	}
}
