package unnamed;

import java.util.Locale;

public final class TextUtil2 {

	/**
	 * Counts number of characters matching in two strings.
	 *
	 * @param string1
	 *            - first string
	 * @param string2
	 *            - second string
	 * @return count of matching characters
	 */
	public static int countMatchingChars(final String string1, final String string2) {
		int result = 0;
		if (string1 != null && string2 != null) {
			int endIndex = Math.min(string1.length(), string2.length());
			for ( int cntr = 0 ; cntr < endIndex; cntr++) {
				if (string1.charAt(cntr) == string2.charAt(cntr)) {
					result++;
				}
			}
		}
		return result;
	}

	/**
	 * Applies given encoding to passed strings and counts number of characters matching.
	 *
	 * @param encoder
	 *            - StringTransformer (encoder) to encode passed strings
	 * @param string1
	 *            - first string
	 * @param string2
	 *            - second string
	 * @return count of matching characters
	 * @throws EncodeException
	 *             - when encoder throws one
	 */
	public static int countMatchingEncodings(final StringTransformer encoder, final String string1,
											 final String string2) throws EncodeException {
		String encoded1 = encoder.transform(string1);
		String encoded2 = encoder.transform(string2);
		return countMatchingChars(encoded1, encoded2);
	}

	/**
	 * After normalisation only UPPER CASE letters shall remain in the output.
	 */
	public static String normalizeLetters(final String string) {
		String result = string;
		if (string != null && string.length() != 0) {
			char[] chars = new char[string.length()];
			int charIndex = 0;
			for (int idx = 0; idx < string.length(); idx++) {
				if (Character.isLetter(string.charAt(idx))) {
					chars[charIndex++] = string.charAt(idx);
				}
			}

			if (charIndex == string.length()) {
				result = string.toUpperCase(Locale.ENGLISH);
			} else {
				result = new String(chars, 0, charIndex).toUpperCase(Locale.ENGLISH);
			}
		}
		return result;
	}
}
