/*
 * Supplies a fixed CodeSpec: an empty label, code 0x3B and a constant three-element value array,
 * returned as the shared array itself.
 */
package unnamed;

public class PlaceholderTag extends CodeSpec{
	public static final String LABEL = "";
	public static final short[] DATA = {0x33, 0x33, 0};
	public static final short CODE = 0x3B;

	@Override
	public String getLabel()
	{
		return "";
	}

	@Override
	public short getCode()
	{
		return CODE;
	}

	@Override
	public short[] getValues()
	{
		return DATA;
	}
}
