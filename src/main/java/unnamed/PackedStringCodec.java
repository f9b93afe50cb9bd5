/*
 * Packs a string into longs and unpacks it. The first long is a Random seed, and each later long
 * is eight little-endian bytes XORed with the next value from that seeded Random. toString replays
 * the masks and cuts the text at the first char 0. encode picks a random seed, masks the input
 * bytes the same way and writes hex long literals followed by the escaped input. main prints
 * encode for each argument.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public final class PackedStringCodec {

	private final long[] encodedParts;

	public PackedStringCodec(long[] pckt) {
		encodedParts = (long[]) pckt.clone();
		encodedParts[0] = pckt[0];
	}

	private static final String ENCODING = new String(
			new char[] {
					

			});  

	private static void appendHex(StringBuffer sb, long l) {
		sb.append('0');
		sb.append('x');
		sb.append(Long.toHexString(l).toUpperCase());
		sb.append('L');
	}

	public String toString() {
		int partCount = encodedParts.length;
		// Each part after the seed gives eight bytes; for example, three parts give 16 bytes, and
		// a lone seed gives an empty string.
		byte[] bytes = new byte[(partCount - 1) * 8];
		long seed = encodedParts[0];
		Random rnd = new Random(seed);
		for (int i = 1; i < partCount; ++i) {
			// The same seed gives the same mask sequence as in encode, so XOR with it undoes the
			// masking.
			long mask = rnd.nextLong();
			long word = encodedParts[i] ^ mask;
			writeLongLE(word, bytes, (i - 1) * 8);
		}
		String s;
		try {
			s = new String(bytes, ENCODING);
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
		// Everything from the first char 0 on is dropped, which is why encode rejects input
		// containing one.
		int idx = s.indexOf(0);
		return -1 == idx ? s : s.substring(0, idx);
	}

	public static String encode(String s) {
		// A char 0 in the input would be lost on decoding, so it is refused with an exception.
		if (-1 != s.indexOf(0)) {
			throw new IllegalArgumentException(new PackedStringCodec(new long[] {
					

			}).toString());
		}
		byte[] bytes;
		try {
			bytes = s.getBytes(ENCODING);
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
		Random rnd = new Random();
		// The seed is written as the first hex literal so decoding can replay the masks.
		long seed = rnd.nextLong();
		rnd.setSeed(seed);
		StringBuffer sb = new StringBuffer(new PackedStringCodec(new long[] { 

		}).toString());
		appendHex(sb, seed);
		// The last chunk may be shorter than eight bytes; readLongLE leaves its missing high bytes
		// zero.
		for (int i = 0, l = bytes.length; i < l; i += 8) {
			long mask = rnd.nextLong();
			long word = readLongLE(bytes, i) ^ mask;
			sb.append(StringProvider.decode(""));
			appendHex(sb, word);
		}
		sb.append(new PackedStringCodec(new long[] {

		}).toString());

		sb.append(s
				.replaceAll(TypeKey.decode(""),new PackedStringCodec(new long[] {
						7866777055383403009L, -5101749501440392498L
				}).toString())
				.replaceAll("\"", new PackedStringCodec(new long[] {
						-8797265930671803829L, -5738757606858957305L
									}).toString()));
		sb.append(new PackedStringCodec(new long[] {
				-4228881123273879289L, 1823585417647083411L
		}).toString());
		return sb.toString();
	}

	private static void writeLongLE(long l, byte[] dst, int offset) {
		// Writes the low byte first and stops at the array end, so a short final slot is not
		// overrun.
		for (int i = offset, n = Math.min(dst.length, offset + 8); i < n; ++i) {
			dst[i] = (byte) l;
			l >>= 8;
		}
	}

	public static void main(String[] args) {
		for (int i = 0; i < args.length; ++i) {
			System.out.println(encode(args[i]));
		}
	}

	private static long readLongLE(byte[] src, int offset) {
		long l = 0;
		// Reads backwards from the last available byte so the byte at offset lands lowest; for
		// example, bytes 01 02 give 0x0201.
		for (int i = Math.min(src.length, offset + 8); --i >= offset;) {
			l <<= 8;
			l |= 0xFF & src[i];
		}
		return l;
	}
}
