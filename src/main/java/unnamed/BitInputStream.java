package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A class to read and access data as bits.
 */
public class BitInputStream extends InputStream implements BitSource {

	/**
	 * Byte source
	 */
	private final InputStream in;

	/**
	 * Currently stored byte
	 */
	private int lastByte;

	/**
	 * Available bits left
	 */
	private int bitsLeft = 0;

	/**
	 * Bytes read so far
	 */
	private long bytesRead = 0;

	/**
	 * Create bit stream from source
	 *
	 * @param in source
	 */
	public BitInputStream(InputStream in) {
		this.in = in;
	}

	/**
	 * Reset internal bit-position
	 */
	public void resetBits() {
		bitsLeft = 0;
	}

	/**
	 * Special inherited method, has been exchanged with our own logic
	 *
	 * @throws IOException if unaligned
	 * @see java.io.InputStream#read()
	 */
	@Override
	public int read() throws IOException {
		if ( this.bitsLeft > 0 ) {
			throw new IOException(com.drew.imaging.riff.Con.K(""));
		}
		return in.read();
	}

	public final int readBits(int len) throws IOException {
		if ( len > 32 ) {
			throw new IOException(TextVault.decode(""));
		}
		int value = 0; // result
		// consume reserved
		if ( this.bitsLeft > 0 ) {
			if ( len >= this.bitsLeft ) { // all reserved
				value = (lastByte & ((1 << this.bitsLeft) - 1));
				len -= this.bitsLeft;
				this.bitsLeft = 0;
			} else { // more reserved available
				this.bitsLeft -= len;
				value = ((lastByte >> this.bitsLeft) & ((1 << len) - 1));
				len = 0;
			}
		}
		// consume whole bytes
		while (len >= 8) {
			this.lastByte = in.read();
			if ( this.lastByte < 0 ) {
				throw new IOException(TextVault.decode(""));
			}
			System.out.println(new StringBuffer().append(com.drew.imaging.riff.Con.K("")).append(this.lastByte)
					.append(TextVault.decode("")).append(Integer.toHexString(this.lastByte))
					.append(com.drew.imaging.riff.Con.K("")).append(Integer.toBinaryString(this.lastByte)).append(TextVault.decode(""))
					.toString());
			this.bytesRead++;
			value = (value << 8) | (this.lastByte & 0xFF);
			len -= 8;
		}
		// consume next reserve
		if ( len > 0 ) {
			this.lastByte = in.read();
			if ( this.lastByte < 0 ) {
				throw new IOException(com.drew.imaging.riff.Con.K(""));
			}
			System.out.println(new StringBuffer().append(TextVault.decode("")).append(this.lastByte)
					.append(com.drew.imaging.riff.Con.K("")).append(Integer.toHexString(this.lastByte))
					.append(TextVault.decode("")).append(Integer.toBinaryString(this.lastByte))
					.append(com.drew.imaging.riff.Con.K("")).toString());
			this.bytesRead++;
			this.bitsLeft = 8 - len;
			value = (value << len) | ((lastByte >> bitsLeft) & ((1 << len) - 1));
			len = 0;
		}
		return value;
	}

	/**
	 * Get bytesRead
	 *
	 * @return Bytes read so far
	 */
	public long getBytesRead() {
		return this.bytesRead;
	}

}
