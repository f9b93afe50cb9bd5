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
	 * @return the next two-byte field (a PNG tRNS sample), most significant byte first
	 * @throws CodecException if the stream ends
	 */
	public final int readByte(String name, InputStream is, String exception) throws CodecException, IOException {
		int b0 = is.read();
		int b1 = is.read();
		// Only the second read is tested; -1 there means the field is incomplete.
		if (b1 < 0) {
			throw new CodecException(exception + name);
		}
		// Example: bytes 0x01 then 0x02 give 258.
		return (b0 << 8) | b1;
	}

	/**
	 * @return the next two-byte field as an int, most significant first
	 * @throws CodecException if the stream ends
	 */
	public final int readIntValue(String name, InputStream is, String exception) throws CodecException, IOException {
		// Reads the same two bytes as readByte; no four-byte value is read.
		return readByte(name, is, exception);
	}
}
