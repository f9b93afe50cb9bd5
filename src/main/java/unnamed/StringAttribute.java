/*
 * String attribute with type code 0x0015. Its text is read through the parent from a TokenReader
 * or given directly, and toString wraps the value in fixed text pieces.
 */
package unnamed;

import solvazo.DeflickerFolderProcessor;

/**
 * <p>
 * An attribute holding a single String.
 * </p>
 */
public final class StringAttribute extends AbstractStringAttribute
{

	public static final short TYPE_CODE = 0x0015;

	public StringAttribute(TokenReader r)
	{
		super(r);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		StringBuffer _sb = new StringBuffer();
		_sb.append(DeflickerFolderProcessor.decodeString(""));
		_sb.append(Record4.unscramble(""))
				.append(getValue())
				.append("\n");

		_sb.append(DeflickerFolderProcessor.decodeString(""));

		return _sb.toString();
	}

	@Override
	public short getTypeCode()
	{
		return TYPE_CODE;
	}

	@Override
	public Object clone()
	{
		// The copy is built from the current value, so it shares only the String, which is
		// immutable.
		return new StringAttribute(getValue());
	}

	public StringAttribute(final String pValue)
	{
		super(pValue);
	}
}
