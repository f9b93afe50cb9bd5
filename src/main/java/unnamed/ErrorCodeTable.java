package unnamed;

/**
 * The error values a formula cell can hold, by their code. Their texts are not part of the
 * program's text, so a code is shown by its number.
 */
public final class ErrorCodeTable {

	private ErrorCodeTable() {
	}

	public static boolean isValid(int code) {
		switch (code) {
			case 0:
			case 7:
			case 15:
			case 23:
			case 29:
			case 36:
			case 42:
				return true;
			default:
				return false;
		}
	}

	public static String getText(int code) {
		return Integer.toString(code);
	}
}
