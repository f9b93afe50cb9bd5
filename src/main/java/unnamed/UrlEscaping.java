package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.BitSet;

/**
 * Q-style escaping of bytes (RFC 1522): bytes outside a safe set are written as '=' and two upper-case hex digits.
 */
public final class UrlEscaping {

	private static final byte ESCAPE = '=';

	private UrlEscaping() {
	}

	public static byte[] encodeBytes(BitSet safe, byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte c : bytes) {
			// Masked to 0..255, so bytes above 127 index the safe set rather than a negative bit.
			int b = c & 0xff;
			if (safe.get(b)) {
				out.write(b);
			} else {
				out.write(ESCAPE);
				// Byte 0xE9 is written as "=E9": the high digit comes first, in upper case.
				out.write(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
				out.write(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
			}
		}
		return out.toByteArray();
	}

	/**
	 * @throws DecodeException2 if an escape is not followed by two hexadecimal digits
	 */
	public static byte[] decodeBytes(byte[] bytes) throws DecodeException2 {
		if (bytes == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < bytes.length; i++) {
			// The byte stays signed here. '=' is ASCII, so the comparison works without masking.
			int b = bytes[i];
			if (b == ESCAPE) {
				// Both digits must follow the '=': for '=' at index i they sit at i+1 and i+2,
				// which must be inside the array.
				if (i + 2 >= bytes.length) {
					throw new DecodeException2(DecodeException2.decode(""));
				}
				int u = HexParser.parseHexDigit(bytes[++i]);
				int l = HexParser.parseHexDigit(bytes[++i]);
				// For "=4A": 4 << 4 is 64, plus 10 gives byte 74.
				out.write((char) ((u << 4) + l));
			} else {
				out.write(b);
			}
		}
		return out.toByteArray();
	}
}
