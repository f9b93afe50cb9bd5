package unnamed;

/**
 * A source of bytes and of the values they make up; multi-byte values are little-endian unless the name says otherwise.
 */
public interface DataSource {

	int available();

	/** The next byte, 0..255. */
	int readUnsignedInt();

	/** The next two bytes as an unsigned little-endian value. */
	int readIntLeUnsigned();

	/** The next four bytes as a big-endian int. */
	int readIntBe();

	/** The next eight bytes as a little-endian long. */
	long readLong();

	/**
	 * Fills bytes[index] to bytes[index + count - 1] with the next count bytes.
	 */
	void readInto(byte[] bytes, int index, int count);
}
