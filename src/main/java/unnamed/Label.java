/*
 * Checked exception with the four usual constructors, plus two static string helpers.
 */
package unnamed;

public class Label extends Exception {

	private static final long serialVersionUID = 1L;

	public Label() {
	}

	public Label(final String message) {
		super(message);
	}

	public Label(final Throwable cause) {
		super(cause);
	}

	public Label(final String message, final Throwable cause) {
		super(message, cause);
	}

	// XOR-decodes the string from its end, alternating two keys
	public static String decodeText(Object encoded) 
	{
		// An argument that is not a String fails here with ClassCastException.
		final String str = (String) encoded;
		encoded = str;
		final int str_length = str.length();
		final char[] data = new char[str_length];
		final int key_1 = (2 ^ 5) << 4 ^ 5;
		final int key_2 = (3 ^ 5) << 4 ^ 5 << 1;

		// Each pass fills two slots, moving down from the end; on odd lengths the break ends the
		// loop after the single first character.
		for (int index=(str_length - 1), depth = str_length - 1, key_size = 5 << 4 ^ (3 << 2 ^ 3); index >= 0; index = depth)
		{
			data[index] = (char) (str.charAt(depth--) ^ key_size);
			if (depth < 0) {
				break;
			}
			data[depth] = (char) (str.charAt(depth--) ^ key_1);
		}
		return new String(data);
	}

	/**
	 * Returns its argument unchanged.
	 */
	public static String decode(String s) {
		return s;
	}
}
