package unnamed;

/**
 * A source of bytes held in memory, read front to back; -1 marks its end.
 */
public class cda {

	private final byte[] data;

	private int pos;

	/**
	 * Exclusive: offset plus length; the constructors check no bounds.
	 */
	private final int end;

	public cda(byte[] data) {
		this(data, 0, data.length);
	}

	public cda(byte[] data, int offset, int length) {
		this.data = data;
		this.pos = offset;
		this.end = offset + length;
	}

	/** The next byte (0..255), or -1 past the end. */
	public int read() {
		if (pos >= end) {
			return -1;
		}
		// The mask turns a negative byte into 128..255, so -1 stays free as the end mark; byte -2
		// reads as 254.
		return data[pos++] & 0xFF;
	}

	/** Reads up to length bytes; returns how many were read, -1 past the end. */
	public int read(byte[] b, int offset, int length) {
		if (pos >= end) {
			return -1;
		}
		// Never more than is left: with 3 bytes left and length 10 it copies 3 and returns 3.
		int n = Math.min(length, end - pos);
		System.arraycopy(data, pos, b, offset, n);
		pos += n;
		return n;
	}
}
