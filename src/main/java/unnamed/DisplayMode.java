package unnamed;

/** Enumeration of display modes. */
public class DisplayMode extends EnumBase
{
	public static final DisplayMode NORMAL =
			new DisplayMode(ErrorMessages.decode(""), Strings.decode(""));
	public static final DisplayMode INVERTED =
			new DisplayMode(ErrorMessages.decode(""), Strings.decode(""));

	/**
	 * Get the DisplayMode with the given name. New Modes are created as required.
	 *
	 * @param value a unique name for a DisplayMode
	 * @return DisplayMode with that name
	 */
	public static DisplayMode of(String value)
	{
		if (matches(value, Strings.decode("")))
			return NORMAL;
		if (matches(value, ErrorMessages.decode("")))
			return INVERTED;
		return new DisplayMode(value, Strings.decode(""));
	}

	private DisplayMode(String[] values, String defaultValue)
	{
		super(values, defaultValue);
	}

	private DisplayMode(String value, String defaultValue)
	{
		super(value, defaultValue);
	}
}
