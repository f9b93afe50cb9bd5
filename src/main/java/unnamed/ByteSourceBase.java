package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the fields of a binary structure from a stream, most significant byte first.
 */
public abstract class ByteSourceBase {

	/**
	 * @param name what the byte is, for the error message
	 * @param is the stream
	 * @param exception the message when the stream ends
	 * @return the next byte
	 * @throws CodecException if the stream ends
	 */
	public final byte readByte(String name, InputStream is, String exception) throws CodecException, IOException {
		int b = is.read();
		if (b < 0) {
			throw new CodecException(exception + name);
		}
		return (byte) b;
	}

	/**
	 * @return the next four bytes as an int, most significant first
	 * @throws CodecException if the stream ends
	 */
	public final int readIntValue(String name, InputStream is, String exception) throws CodecException, IOException {
		int b0 = readByte(name, is, exception) & 0xFF;
		int b1 = readByte(name, is, exception) & 0xFF;
		int b2 = readByte(name, is, exception) & 0xFF;
		int b3 = readByte(name, is, exception) & 0xFF;
		return (b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
	}
}
