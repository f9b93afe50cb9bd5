package unnamed;

/**
 * Holder of the hidden-string decoder that the records of this library call.
 */
public class Header {

	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}
}
