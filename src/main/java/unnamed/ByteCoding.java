package unnamed;

import java.util.Base64;

/**
 * Base64 encoding and decoding of bytes (RFC 2045 alphabet, no line breaks).
 */
public final class ByteCoding {

	private ByteCoding() {
	}

	public static byte[] encode(byte[] data) {
		// Basic encoder: the output is padded with '=' and holds no line breaks.
		return Base64.getEncoder().encode(data);
	}

	/**
	 * Decodes base64 data; characters outside the alphabet are skipped.
	 */
	public static byte[] decode(byte[] data) {
		return Base64.getMimeDecoder().decode(data);
	}
}
