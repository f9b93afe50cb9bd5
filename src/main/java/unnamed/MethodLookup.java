/*
 * Declares a method lookup by name and descriptor, plus a static helper that XORs a string's
 * characters with two alternating keys.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class MethodLookup {
	public abstract Method findMethod(String methodName, String methodDesc);

	public static String xorText(Object s) {
		final char KEY_LAST = 78;
		final char KEY_OTHER = 51;

		String str = (String) s;
		int length = str.length();
		char[] chars = new char[length];
		// Walks backwards from the last character, alternating between the two keys
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (str.charAt(i) ^ KEY_LAST);
			i--;
			// For an odd length, the first character also takes the last-character key.
			if (i < 0) break;
			chars[i] = (char) (str.charAt(i) ^ KEY_OTHER);
			i--;
		}
		return new String(chars);
	}
}
