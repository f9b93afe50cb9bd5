package unnamed;

/**
 * The error values a formula cell can hold, by their code. Their texts are not part of the
 * program's text, so a code is shown by its number.
 */
public final class ErrorCodeTable {

	private ErrorCodeTable() {
	}

	public static boolean isValid(int code) {
		return MarkerRegistry.isRegistered(code);
	}

	public static String getText(int code) {
		// For example, 7 gives "7", whether or not isValid(7) holds.
		return Integer.toString(code);
	}
}
