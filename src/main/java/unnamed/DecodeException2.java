/*
 * A checked exception carrying a message and an optional cause; its two static helpers return
 * their string argument unchanged.
 */
package unnamed;

/**
 * Thrown when a value cannot be decoded.
 */
public class DecodeException2 extends Exception {

	private static final long serialVersionUID = 1L;

	public DecodeException2(String message) {
		super(message);
	}

	public DecodeException2(String message, Throwable cause) {
		super(message, cause);
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeText(String s) {
		return s;
	}
}
