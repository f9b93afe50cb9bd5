package unnamed;

import java.io.IOException;

public class ByteTypeAdapter extends ValueAdapter<Number>
{
	@Override
	public void write(JsonOutput out, Number value) throws IOException
	{
		out.writeNumber(value);
	}

	@Override
	public Number read(JsonInput in) throws IOException
	{
		if (in.peek() == TokenKind.NULL)
		{
			in.nextNull();
			return null;
		}
		try
		{
			int intValue = in.nextInt();
			return (byte)intValue;
		}
		catch (NumberFormatException e)
		{
			throw new InvalidJsonException(e);
		}
	}
}
