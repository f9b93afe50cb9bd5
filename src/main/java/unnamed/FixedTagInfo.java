package unnamed;

/**
 * Tag descriptor with a fixed id, name and bytes.
 */
public final class FixedTagInfo extends CodeSpec
{
	/** CHECKSTYLE:OFF */

	public static final short[] tagBytes = new short[] { 0x66, 0, 'f' };
	public static final short TAG_ID = (short)0x001c;
	public static final String TAG_NAME = "";

	/** CHECKSTYLE:ON */
	
	@Override
	public String getLabel()
	{
		return TAG_NAME;
	}

	@Override
	public short getCode()
	{
		return TAG_ID;
	}

	@Override
	public short[] getValues()
	{
		return tagBytes;
	}
}
