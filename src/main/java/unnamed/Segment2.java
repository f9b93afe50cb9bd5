/*
 * Holds a numeric code with two byte arrays and tests the code against 1028. It also has a helper
 * that XORs each character of a string with one of two keys.
 */
package unnamed;

public class Segment2
{
	// Fields ---------------------------------------------------------------
	public final int code;

	public final byte[] data;
	public final byte[] extra;
	// Constructor Summary --------------------------------------------------


	public Segment2(int code, final byte[] data, final byte[] extra)
	{
		this.extra = extra;
		this.data = data;
		this.code = code;
	}

	public boolean isSpecialCode()
	{
		return 1028 == code;
	}

	public static String decodeString(Object s)
	{
		int unusedKey = (3 ^ 5) << 4 ^ 1 << 1;
		char[] arr = new char[((String)s).length()];
		int z = 3 ^ 5;
		int secondKey = 1 << 3 ^ z;
		int firstKey = 5 << 3 ^ z;
		// The loop walks from the last character back, so the last character always uses firstKey.
		// For a length of 3, indices 2 and 0 use firstKey and index 1 uses secondKey. An empty
		// string gives an empty result.
		int i = arr.length - 1;
		// characters are decoded from the end, alternating between the two keys
		while (i >= 0)
		{
			arr[i] = (char)(((String)s).charAt(i--) ^ firstKey);
			if (i < 0)
			{
				break;
			}
			arr[i] = (char)(((String)s).charAt(i--) ^ secondKey);
		}
		return new String(arr);
	}
}
