/*
 * Two-byte attribute with type code 218 that holds one short. The value is read from a TokenReader
 * or set directly, and written back with writeShort.
 */
package unnamed;

public final class ShortValueAttribute extends AbstractAttribute
{

	public static final short TYPE_CODE = 218;
	private short value;

	// PUBLIC INTERFACE

	public ShortValueAttribute()
	{
	}

	public short getValue()
	{
		return value;
	}

	@Override
	public short getTypeCode()
	{
		return TYPE_CODE;
	}

	@Override
	public int getDataLength()
	{
		return 2;
	}

	@Override
	public void write(DataWriter pStream)
	{
		pStream.writeShort(value);
	}

	@Override
	public String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(DumpText.decode(""));
		buffer.append(FormatStrings.decode(""))
				.append(Integer.toHexString(getValue()))
				.append("\n");
		buffer.append(DumpText.decode(""));
		return buffer.toString();
	}

	public void setValue(short pValue)
	{
		value = pValue;
	}

	public ShortValueAttribute(TokenReader pData)
	{
		value = pData.readShort();
	}
}
