/*
 * Reads bits most-significant first from the source one byte at a time, holding the current byte
 * in bitBuffer and the index of the next bit in bitsLeft. reset and readBytes drop the held byte,
 * so the next readBit fetches a new one.
 */
package unnamed;

public class BitReader {

	public cda source;

	public int bitBuffer;

	/**
	 * A value of -1 means the held byte is used up, so the next readBit reads another.
	 */
	public int bitsLeft = -1;

	public BitReader(cda source) {
		this.source = source;
	}

	/**
	 * Returns true while data remains beyond the trailing padding bits.
	 */
	public boolean isEndOfScan() {
		if ((bitsLeft < 0) && ((bitBuffer & 0xFF) == 0xFF)) {
			bitBuffer = source.read();
			bitsLeft = 6;
		}

		if ((bitsLeft >= 0) && (bitBuffer & ((1 << (bitsLeft + 1)) - 1)) != (85 >> (7 - bitsLeft))) {
			return true;
		}
		if (bitBuffer != -1) {
			if (bitBuffer == 0xFF && bitsLeft == 0) {
				if ((source.read() & 0xFF) >= 0x80) {
					return true;
				}
			} else if (source.read() != -1) {
				return true;
			}
		}

		return false;
	}

	public final void reset() {
		bitBuffer = 0;
		bitsLeft = -1;
	}

	public final int readBit() {
		if (bitsLeft < 0) {
			if (((bitBuffer & 0xFF)) != 0xFF) {
				bitBuffer = source.read();
				bitsLeft = 7;
			} else {
				bitBuffer = source.read();
				bitsLeft = 6; // after a 0xFF byte only seven bits are used
			}
		}
		// The post-decrement takes bit bitsLeft and then moves down one; for example, after a
		// fresh byte 0xA0 the first two calls return 1 then 0.
		return (bitBuffer >> (bitsLeft--)) & 1;
	}

	public final void readBytes(byte p[], int offset, int length) {
		source.read(p, offset, length);
		this.bitBuffer = 0;
		bitsLeft = -1;
	}
}
