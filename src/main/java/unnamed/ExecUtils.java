/*
 * Static helpers driven by two system properties: a lenient flag, true unless set otherwise, and a
 * debug flag, false unless set to true. handleError uses both flags to decide whether to print a
 * failure and whether to rethrow it.
 */
package unnamed;

public class ExecUtils {

	public static final String LENIENT_PROPERTY = "org.apache.commons.exec.lenient";

	public static final String DEBUG_PROPERTY = "org.apache.commons.exec.debug";

	public static boolean isLenient() {
		// The property default is "true", so an unset property counts as lenient; any value other
		// than "true" (ignoring case) counts as not lenient.
		String lenient = System.getProperty(LENIENT_PROPERTY, Boolean.TRUE.toString());
		return Boolean.TRUE.toString().equalsIgnoreCase(lenient);
	}

	public static String unscramble(Object obj) {
		// Each character is XORed with one of two keys computed from the constant shifts below;
		// the output has the same length as the input.
		int spareKey = 1 << 3 ^ 5;
		String str = (String) obj;
		obj = str;
		int i = str.length();
		char ac[] = new char[i];
		int nextKey = 4 << 4 ^ 2 << 1;
		int offset = 5 << 4 ^ 5;

		// Walks the string from its end, alternating between the two XOR keys.
		for (i -= 1; i >= 0;) {
			int k = i--;
			char c = ((String) obj).charAt(k);
			ac[k] = (char) (c ^ offset);
			// For an odd length, the last character handled is index 0, which uses the offset key,
			// and the loop exits here.
			if (i < 0) {
				break;
			}
			int l = i--;
			c = ((String) obj).charAt(l);
			ac[l] = (char) (c ^ nextKey);
		}

		return new String(ac);
	}

	public static void handleError(String message, Exception ex) {
		if (isDebugEnabled()) {
			System.err.println(message);
			ex.printStackTrace();
		}
		
		// When not lenient, runtime exceptions are rethrown as they are. Checked ones are wrapped
		// in a RuntimeException that carries only their message, not the cause.
		if (!isLenient()) {
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			} else {
				throw new RuntimeException(ex.getMessage());
			}
		}
	}

	public static boolean isDebugEnabled() {
		String debug = System.getProperty(DEBUG_PROPERTY, Boolean.FALSE.toString());
		return Boolean.TRUE.toString().equalsIgnoreCase(debug);
	}

	public static String decode(String s) {
		return s;
	}
}
