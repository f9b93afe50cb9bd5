/*
 * Wraps a text format name in an EnumBase value, with two shared constants and on-demand instances
 * for other names.
 */
package unnamed;

public class TextFormat extends EnumBase
{
	public static final TextFormat STANDARD =
			new TextFormat(LineStrings.decode(""), de.schlichtherle.xml.CON.K(""));
	public static final TextFormat ALTERNATE =
			new TextFormat(LineStrings.decode(""), de.schlichtherle.xml.CON.K(""));

	public static TextFormat of(String value)
	{
		if (matches(value, de.schlichtherle.xml.CON.K("")))
			return STANDARD;
		if (matches(value, LineStrings.decode("")))
			return ALTERNATE;
		// A name accepted by neither matches check gets a new instance on each call, so only
		// STANDARD and ALTERNATE are shared.
		return new TextFormat(value, de.schlichtherle.xml.CON.K(""));
	}

	private TextFormat(String[] values, String defaultValue)
	{
		super(values, defaultValue);
	}

	private TextFormat(String value, String defaultValue)
	{
		super(value, defaultValue);
	}
}
