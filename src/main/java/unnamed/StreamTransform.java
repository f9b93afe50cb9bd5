package unnamed;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Deciphers an RC4 stream: each byte read is XORed with the next byte of the key stream.
 * The key stream starts at the stream offset; {@link #advance} skips bytes of it.
 */
public class StreamTransform {
	private final int streamOffset;
	private final ByteOrderKind key;
	/**
	 * Enciphering a zero byte yields the key-stream byte itself.
	 */
	private final byte[] zero = new byte[1];
	private Cipher cipher;

	public StreamTransform(int streamOffset, ByteOrderKind key) {
		this.streamOffset = streamOffset;
		this.key = key;
		// Sets up the cipher and skips to the stream offset before first use.
		reset();
	}

	/** Starts the key stream again at the stream offset. */
	public void reset() {
		try {
			// A new cipher each time, since an RC4 key stream cannot be rewound.
			cipher = Cipher.getInstance("ARCFOUR");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getKey(), "ARCFOUR"));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		advance(streamOffset);
	}

	/** Skips count bytes of the key stream. */
	public void advance(int count) {
		if (count > 0) {
			// Enciphers and drops count zero bytes; this allocates an array of count bytes.
			cipher.update(new byte[count]);
		}
	}

	private int next() {
		return cipher.update(zero)[0] & 0xFF;
	}

	public void applyBytes(byte[] bytes, int index, int count) {
		if (count > 0) {
			try {
				// In place: the output is written over the input.
				cipher.update(bytes, index, count, bytes, index);
			} catch (GeneralSecurityException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public int applyByte(int value) {
		return value ^ next();
	}

	/** A little-endian two-byte value. */
	public int applyShort(int value) {
		int b0 = next();
		// The first key byte masks the low byte.
		return value ^ (next() << 8 | b0);
	}

	/** A big-endian four-byte value, as {@link DataSource#readIntBe} reads it. */
	public int applyInt(int value) {
		int mask = 0;
		for (int i = 0; i < 4; i++) {
			// The first key byte masks the high byte, in the order readIntBe reads.
			mask = mask << 8 | next();
		}
		return value ^ mask;
	}

	/** A little-endian eight-byte value. */
	public long applyLong(long value) {
		long mask = 0;
		for (int i = 0; i < 8; i++) {
			// The cast to long comes before the shift, so shifts of 32 and more stay in range.
			mask |= (long) next() << 8 * i;
		}
		return value ^ mask;
	}
}
