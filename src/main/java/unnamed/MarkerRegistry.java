package unnamed;

/**
 * The error codes that {@link MarkerType2} knows, with their display names.
 */
public final class MarkerRegistry {

	/**
	 * CODES and NAMES are parallel arrays, with NAMES[i] naming CODES[i], so keep both in the same
	 * order and length.
	 */
	private static final int[] CODES = { 0, 7, 15, 23, 29, 36, 42 };

	private static final String[] NAMES = {
			StringDecoderC.decode(""), StringDecoderC.decode(""),
			StringDecoderC.decode(""), StringDecoderC.decode(""),
			StringDecoderC.decode(""), StringDecoderC.decode(""),
			StringDecoderC.decode(""),
	};

	private MarkerRegistry() {
	}

	private static int indexOf(int code) {
		for (int i = 0; i < CODES.length; i++) {
			if (CODES[i] == code) {
				return i;
			}
		}
		// -1 marks a code that is not in the table.
		return -1;
	}

	public static boolean isRegistered(int code) {
		return indexOf(code) >= 0;
	}

	/**
	 * @throws IllegalArgumentException if the code is not registered
	 */
	public static String nameOf(int code) {
		int i = indexOf(code);
		if (i < 0) {
			// The code that failed the lookup is appended to the message.
			throw new IllegalArgumentException(StringDecoderC.decode("") + code);
		}
		return NAMES[i];
	}
}
