package unnamed;

import com.twelvemonkeys.imageio.color.UInt32ColorModel;
import com.twelvemonkeys.xml.XMLSerializer;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <P>Returns localized resource strings for the locale of a context</P>
 */
public class Messages {
	/**
	 * Contains ResourceBundle instances for all locales used by the current thread.
	 */
	private static ThreadLocal threadBundles = new BundleThreadLocal();

	/**
	 * <P>Returns a map of all resource bundles used by the current thread</P>
	 * @return a Map of ResourceBundle instances keyed by locale string
	 */
	private static Map currentBundles() {

		Map bundles = (Map) threadBundles.get();

		// if we do not have a default map of bundles for this thread
		if ( null == bundles ) {

			// create one
			bundles = new HashMap();

			// and associate it with this thread
			setBundles(bundles);
		}

		// report
		return bundles;

	}

	/**
	 * <P>Returns a localized message based on the context provided
	 * @param context the rendering context being used to execute the calling process
	 * @param key     a message key
	 * @return the text of the specified message for the current locale, or an empty string 
	 */
	public static String getMessage(ContextBase context, String key) {
		return getMessage(context, key, null);
	}

	private static void setBundles(Map bundles) {
		threadBundles.set(bundles);
	}

	/**
	 * <P>Returns a localized message based on the context provided</P>
	 * @param context   the rendering context being used to execute the calling process
	 * @param key       a message key
	 * @param args      any additional parameters that will be inserted into the message
	 * @return the text of the specified message for the current locale, or an empty string 
	 */
	public static String getMessage(ContextBase context, String key, Object[] args) {

		String message = "";
		Locale locale = null;

		// verify parameters
		if ( (null != context) && (null != key) ) {

			// get locale
			locale = context.getLocale();

			// verify
			if ( null == locale ) {
				locale = Locale.getDefault();
			}

			// if we got a locale somehow
			if ( null != locale ) {

				// get the map of bundles for this thread
				Map bundles = currentBundles();

				ResourceBundle bundle = null;

				// if we do not already have a bundle for this locale
				if ( null == (bundle = (ResourceBundle) bundles.get(locale.toString())) ) {

					// create one
					bundle = ResourceBundle.getBundle(XMLSerializer.K((Object) ""), locale);

					// OK, now associate that bundle with the lang for this thread
					bundles.put(locale.toString(), bundle);
				}

				// verify this worked
				if ( null != bundle ) {

					try {

						// get localized string
						message = bundle.getString(key);

						// if there are parameters
						if ( null != args ) {

							// create a format that will be populated with the parameters
							message = MessageFormat.format(message, args);

						}

					} catch (IllegalArgumentException iae) {

						// fall back to a message built around the key
						message = UInt32ColorModel.K("") + key;

					} catch (MissingResourceException mre) {

						// fall back to a message built around the key
						message = XMLSerializer.K((Object) "") + key + UInt32ColorModel.K("");

					} catch (Exception e) {

						// fall back to a message built around the key
						message = XMLSerializer.K((Object) "") + key + UInt32ColorModel.K("");

					}

				}

			}

		}

		return message;
	}

	/** Message patterns of the FFT tables. */
	public static final Context NOT_INITIALIZED = ErrorMessages4.NOT_INITIALIZED;
	public static final Context INDEX_OUT_OF_RANGE = ErrorMessages4.INDEX_OUT_OF_RANGE;
	public static final Context ZERO_NOT_ALLOWED = ErrorMessages4.ZERO_NOT_ALLOWED;
	public static final Context ZERO_PARAM = ErrorMessages4.ZERO_NOT_ALLOWED;

	// prevent instantiation
	private Messages() {
	}

	public static String decode(String s) {
		return s;
	}

	public static String unscramble(String s) {
		return s;
	}

	public static String translate(String s) {
		return s;
	}

	public static String get(String s) {
		return s;
	}
}
