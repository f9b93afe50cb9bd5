/*
 * Checked exception for a value that fails to encode, with an optional cause; its three static
 * string helpers return their argument unchanged.
 */
package unnamed;

/**
 * Thrown when a value cannot be encoded.
 */
public class EncodeException extends Exception {

	private static final long serialVersionUID = 1L;

	public EncodeException(String message) {
		super(message);
	}

	public EncodeException(String message, Throwable cause) {
		super(message, cause);
	}

	public static String label(String s) {
		return s;
	}

	public static String close(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}
}
