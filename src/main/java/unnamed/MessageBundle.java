/*
 * Wraps a ResourceBundle with a shared cache keyed by base name, and expands placeholders inside
 * looked-up text, which may pull text from this or another bundle.
 */
package unnamed;

import com.twelvemonkeys.image.CopyDither;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class MessageBundle {
	private ResourceBundle bundle;
	/**
	 * One wrapper per base name, so each bundle is loaded once and reused.
	 */
	public static Map cache = new HashMap ();

	public static MessageBundle getBundle (String baseName)
	{
		MessageBundle mb = (MessageBundle) cache.get (baseName);
		if (mb == null) {
			// A missing bundle throws MissingResourceException here, so nothing is cached.
			ResourceBundle rb = ResourceBundle.getBundle (baseName);
			mb = new MessageBundle (rb);
			cache.put (baseName, mb);
		}
		return mb;
	}

	public String getString (String key)
	{
		Object obj = bundle.getObject (key);
		return expandPlaceholders (String.valueOf (obj));
	}

	public static MessageBundle forClass (Class cls)
	{
		String baseName = packageOf (cls) + ".AllRB";
		return getBundle (baseName);
	}

	private String expandPlaceholders (String txt)
	{
		String result = txt;
		if (txt != null) {
			int startIdx = txt.indexOf (CopyDither.K(""));
			if (startIdx != -1) {
				int endIdx = txt.indexOf ("}", startIdx);
				// The name starts two characters after the marker; if no closing brace follows,
				// endIdx is -1 and substring throws.
				String ph = txt.substring (startIdx + 2, endIdx);
				int separatorIdx = ph.indexOf (":");
				// With a colon the placeholder names bundle and key, e.g. "pkg.Msgs:title" reads
				// key title from bundle pkg.Msgs; otherwise the key is read from this bundle.
				if (separatorIdx != -1) {
					String ppkg = ph.substring (0, separatorIdx);
					String pkey = ph.substring (separatorIdx + 1);
					MessageBundle pb = getBundle (ppkg);
					ph = pb.getString (pkey);
				} else {
					ph = getString (ph);
				}
				StringBuffer tmp = new StringBuffer ();
				tmp.append (txt.substring (0, startIdx));
				tmp.append (ph);
				// Only the first placeholder is handled here; the remaining text is expanded
				// recursively.
				tmp.append (expandPlaceholders (txt.substring (endIdx + 1)));
				result = tmp.toString ();
			}
		}
		return result;
	}
	
	public static String formatMessage (String pattern, Object[] args)
	{
		MessageBundle mb = getDefault ();
		pattern = mb.expandPlaceholders (pattern);
		return MessageFormat.format (pattern, args);
	}

	private MessageBundle (ResourceBundle rb) {
		this.bundle = rb;
	}

	private static String packageOf (Class cls)
	{
		String name = cls.getName ();
		// For example "a.b.C" gives "a.b"; a class without a package gives "".
		int lastDotIdx = name.lastIndexOf ('.');
		if (lastDotIdx != -1) {
			name = name.substring (0, lastDotIdx);
		} else {
			name = "";
		}
		return name;
	}

	/**
	 * The argument is expanded as text, not looked up as a key.
	 */
	public static String getLocalized(String key) {
		MessageBundle bundle = getDefault();
		return bundle.expandPlaceholders(key);
	}

	public char getChar (String key)
	{
		String value = getString (key);
		// A blank value yields '\0'.
		if (value != null && value.trim().length() != 0) {
			return value.charAt (0);
		}
		return '\0';
	}
	
	public static MessageBundle getDefault ()
	{
		return forClass (MessageBundle.class);
	}

	public static MessageBundle getBundleFor (Class cls)
	{
		String baseName = cls.getName () + "";
		return getBundle (baseName);
	}

	public String format (String key, Object[] args)
	{
		String pattern = getString (key);
		return MessageFormat.format (pattern, args);
	}
}
