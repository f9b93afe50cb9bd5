/*
 * Looks up message strings from one ResourceBundle, loaded once when the class initialises. It can
 * also fill MessageFormat placeholders from one argument or from an argument array.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class Messages3{
	private static final String BUNDLE_NAME = (new PackedStringCodec(new long[]{}).toString());

	private static final ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE_NAME);

	public static String format(String key, Object[] args)
	{
		return MessageFormat.format(Messages3.getString(key), args);
	}

	public static String getString(String string)
	{
		// A missing key makes ResourceBundle.getString throw MissingResourceException.
		return bundle.getString(string);
	}

	public static String format(String key, Object arg)
	{
		return MessageFormat.format(Messages3.getString(key), arg);
	}
}
