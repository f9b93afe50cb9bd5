/*
 * Static string helpers: character range checks, tokenizing, single-character edits, a numeric
 * string hash, a hex token from the nanosecond clock and an XOR transform over characters.
 * escapeNonAscii is the only instance method.
 */
package unnamed;

import java.util.StringTokenizer;

public class StringUtil2
{
	public static String intToString(int i)
	{
		if ( i < 10 )
			return "" + i;

		return "" + i;
	}

	/**
	 * Pads a number.
	 *
	 * @param i the number to pad.
	 * @param digits the total digits of length.
	 * @return the padded number.
	 */
	public static String padLeft(int i, int digits)
	{
		String number = "" + i;

		while ( number.length() < digits )
		{
			number = "" + number;
		}

		return number;
	}


	public static String trimToEmpty(String txt)
	{
		String s = "";

		if (txt != null) {
			if (txt.startsWith("")) {
				s = txt.substring(1);
			} else {
				s = txt;
			}
			s = s.trim();
		}

		return s;
	}

	/**
	 * Each character is XORed with one of two keys computed from constants, alternating from the
	 * last character backwards with the first key on the last character; non-String input throws
	 * ClassCastException.
	 */
	public static String decodeString(Object paramObject)
	{
		int n = 3 ^ 5;
		n <<= 3;
		n ^= 4;
		String textB = (String) paramObject;
		paramObject = textB;
		char[] array = new char[textB.length()];
		int n2 = 2 ^ 5;
		n2 <<= 4;
		int n3 = 5 << 1;
		n2 ^= n3;
		// Empty input skips the loop and yields an empty string.
		int n4 = textB.length() - 1;
		n = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
		int index = n4;
		// walks from the end, alternating between the two keys
		while (index >= 0)
		{
			n3 = index--;
			array[n3] = (char)(((String) paramObject).charAt(n3) ^ n);
			// For odd lengths this stops after index 0, so the second write never uses index -1.
			if (index < 0)
			{
				break;
			}
			n3 = index--;
			array[n3] = (char)(((String) paramObject).charAt(n3) ^ n2);
		}
		return new String(array);
	}

	public static String capitalize(String line) {
		StringBuilder outBuffer = new StringBuilder(line);

		int idx = 0;
		// Only the first character changes; an empty string throws
		// StringIndexOutOfBoundsException.
		outBuffer.setCharAt(idx, Character.toUpperCase(outBuffer.charAt(idx)));

		return outBuffer.toString();
	}

	public static boolean isAscii(String v) {
		boolean asci = true;

		for (int i = 0; i < v.length(); ++i) {
			int c = v.charAt(i);

			// Any char above 127 makes the result false; an empty string counts as ASCII.
			if ( c > 127) {
				asci = false;
				break;
			}
		}

		return asci;
	}

	public static String replaceChar(String str, int index, char newChar) {
		StringBuffer sb = new StringBuffer(str);
		sb.setCharAt(index, newChar);
		return sb.toString();
	}

	public static String[] tokenize(final String str, final String sep) {
		StringTokenizer tokenizer = new StringTokenizer(str, sep);
		// countTokens sizes the array exactly; consecutive separators produce no empty tokens.
		String[] tokens = new String[tokenizer.countTokens()];

		int i = 0;
		while (tokenizer.hasMoreTokens()) {
			tokens[i++] = tokenizer.nextToken();
		}

		return tokens;
	}

	public String escapeNonAscii(String str) {
		StringBuilder retStr = new StringBuilder();
		for(int i=0; i<str.length(); i++) {
			char c = str.charAt(i);
			// Chars up to 0x7F are copied as they are; each other char is replaced by a prefix
			// plus its code formatted as an Integer.
			if (c <= '\u007f') {
				retStr.append(c);
			} else {
				retStr.append(com.drew.lang.prn.K("")).append(String.format(Triple.decode(""), Integer.valueOf(c)));
			}
		}
		return retStr.toString();
	}

	public static boolean isSafeString(String value) {
		// Fails if isPlainAscii fails, or if any char appears in a second decoded exclusion set.
		if (!isPlainAscii(value)) return false;
		for (int i = 0; i < value.length(); ++i)
			if (new String(Triple.decode("")).
					contains(String.valueOf((char)(int)value.charAt((i))))) return false;

		return true;
	}

	public static String hashString(String hash) {
		int j = 0;
		int _hash = 1;
		// Walks from the last char with a multiplier starting at 1 and multiplied by 31 each step,
		// so "ab" gives 98 + 97·31 = 3105, like String.hashCode. Each char is cast to byte first,
		// and int overflow wraps.
		for (int i = hash.length() - 1; i >= 0; i--) {
			char c = hash.charAt(i);
			j += (byte) c * _hash;
			_hash = (_hash << 5) - _hash;
		}

		return j + "";
	}

	public static boolean isPlainAscii(String positon) {
		for (int i = 0; i < positon.length(); ++i) {
			int c = positon.charAt(i);
			if (c > 127) return false;
			// A char also fails if it appears in a decoded exclusion set.
			if (new String(com.drew.lang.prn.K("")).contains(String.valueOf(
					(char) c))) {
				return false;
			}
		}
		return true;
	}

	public static String uniqueToken() {
		// The token is just the current nanoTime reading in hex.
		return Long.toHexString(System.nanoTime());
	}
}
