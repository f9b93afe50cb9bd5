package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Converts between text and bytes for the codecs: UTF-8 for general text, US-ASCII for encoded data.
 */
public final class Base64Codec {

	private Base64Codec() {
	}

	/** UTF-8 bytes of the text; null for null. */
	public static byte[] getBytes(String text) {
		// Null gives null, so callers need no check of their own.
		return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
	}

	/** UTF-8 bytes of the text; null for null. */
	public static byte[] toBytes(String text) {
		return getBytes(text);
	}

	/** Text of UTF-8 bytes; null for null. */
	public static String newString(byte[] bytes) {
		return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
	}

	/** Text of US-ASCII encoded data; null for null. */
	public static String encode(byte[] bytes) {
		// Bytes above 0x7F have no US-ASCII character and become the replacement character.
		return bytes == null ? null : new String(bytes, StandardCharsets.US_ASCII);
	}

	/** Text of US-ASCII encoded data; null for null. */
	public static String encodeBase64(byte[] bytes) {
		return encode(bytes);
	}

	/** US-ASCII bytes of encoded text; null for null. */
	public static byte[] decodeBase64(String text) {
		// Characters outside US-ASCII become '?' bytes.
		return text == null ? null : text.getBytes(StandardCharsets.US_ASCII);
	}

	/**
	 * Identity: the text comes back unchanged.
	 */
	public static String decode(String s) {
		return s;
	}
}
