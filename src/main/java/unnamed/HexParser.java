package unnamed;

/**
 * Reads hexadecimal digits.
 */
public final class HexParser {

	private HexParser() {
	}

	/**
	 * @return the value 0..15 of the hexadecimal digit
	 * @throws DecodeException2 if the byte is no hexadecimal digit
	 */
	public static int parseHexDigit(byte b) throws DecodeException2 {
		// Both cases count: 'a' and 'A' give 10.
		int i = Character.digit((char) b, 16);
		if (i == -1) {
			throw new DecodeException2(DecodeException2.decode("") + b);
		}
		return i;
	}
}
