/*
 * Converts between raw bytes and a bit-digit form in which every bit is one '0' or '1', held as
 * chars, as bytes or in a String. Packing reads the digits in groups of eight, starting from the
 * end of the input. Expanding writes each byte's eight digits starting from the end of the output,
 * so packing and expanding are exact inverses on whole groups. decode and convert pack digits into
 * bytes, while transform expands bytes into digit bytes.
 */
package unnamed;

import com.twelvemonkeys.util.service.ServiceRegistry;

public class BitStringCodec implements ByteDecoder, ByteTransform {
	private static final char EMPTY_CHARS[] = new char[0];

	private static final byte EMPTY_BYTES[] = new byte[0];

	private static final int BIT_1 = 1;

	private static final int BIT_2 = BIT_1 << 1;

	private static final int BIT_4 = BIT_1 << 2;

	private static final int BIT_8 = BIT_1 << 3;

	private static final int BIT_16 = BIT_1 << 4;

	private static final int BIT_32 = BIT_1 << 5;

	private static final int BIT_64 = BIT_1 << 6;

	private static final int BIT_128 = BIT_1 << 7;

	/**
	 * BIT_MASKS[j] is the bit set by the digit j places from the end of an 8-digit group. The last
	 * digit of a group is therefore bit 0 and the first is bit 7.
	 */
	private static final int[] BIT_MASKS = { BIT_1, BIT_2, BIT_4, BIT_8, BIT_16, BIT_32, BIT_64, BIT_128 };

	@Override
	public byte[] decode(byte[] source) {
		return packBitBytes(source);
	}

	public static byte[] packChars(char[] source) {
		if (source == null || source.length == 0)
			return EMPTY_BYTES;
		// The result holds one byte per full group of 8 characters. If the length is not a
		// multiple of 8, the leading length % 8 characters are never read, because groups are
		// taken from the end.
		byte result[] = new byte[source.length >> 3];
		int byteIndex = 0;
		// i walks backwards, so the last 8 characters become result[0], the 8 before them become
		// result[1], and so on. For example, "0000000100000010" packs to {2, 1}.
		int i = source.length - 1;
		while (byteIndex < result.length) {
			for (int j = 0; j < BitStringCodec.BIT_MASKS.length; ++j) {
				// Any character other than '1' counts as a 0 bit. Setting BIT_128 through the
				// compound OR narrows to byte, so "10000000" yields -128.
				if (source[(i - j)] == '1')
					result[byteIndex] |= BitStringCodec.BIT_MASKS[j];
			}
			++byteIndex;
			i -= 8;
		}
		return result;
	}

	public static byte[] packBitBytes(byte[] source) {
		if (isEmpty(source))
			return EMPTY_BYTES;
		// Uses the same layout as packChars, applied to bytes that hold the character codes of '0'
		// and '1'.
		byte result[] = new byte[source.length >> 3];
		int byteIndex = 0;
		int i = source.length - 1;
		while (byteIndex < result.length) {
			for (int j = 0; j < BitStringCodec.BIT_MASKS.length; ++j) {
				if (source[(i - j)] == '1')
					result[byteIndex] |= BitStringCodec.BIT_MASKS[j];
			}
			++byteIndex;
			i -= 8;
		}
		return result;
	}

	public static char[] toBitChars(byte[] source) {
		if (isEmpty(source))
			return EMPTY_CHARS;
		// Each byte expands to 8 characters, filled from the end: byte 0 lands in the last 8
		// positions with its lowest bit last. For example, {2, 1} becomes "0000000100000010".
		char result[] = new char[source.length << 3];
		int byteIndex = 0;
		for (int i = result.length - 1; byteIndex < source.length; ++byteIndex) {
			for (int j = 0; j < BitStringCodec.BIT_MASKS.length; ++j) {
				if ((source[byteIndex] & BitStringCodec.BIT_MASKS[j]) == 0)
					result[(i - j)] = '0';
				else
					result[(i - j)] = '1';
			}
			i -= 8;
		}
		return result;
	}

	@Override
	public Object convert(Object source) throws DecodeException2 {
		if (source == null)
			return EMPTY_BYTES;
		if (source instanceof byte[])
			return packBitBytes((byte[]) source);
		if (source instanceof char[])
			return packChars((char[]) source);
		if (source instanceof String)
			return packChars(((String) source).toCharArray());
		// Any input type other than byte[], char[] or String is rejected.
		throw new DecodeException2(com.drew.lang.Aux.K(""));
	}

	public static byte[] toBitBytes(byte[] source) {
		if (isEmpty(source))
			return EMPTY_BYTES;

		// Uses the same layout as toBitChars, but stores the digits as the byte codes of '0' and
		// '1', which is the form packBitBytes reads back.
		byte[] result = new byte[source.length << 3];
		int byteIndex = 0;

		for (int i = result.length - 1; byteIndex < source.length; ++byteIndex) {

			for (int j = 0; j < BitStringCodec.BIT_MASKS.length; ++j) {
				if ((source[byteIndex] & BitStringCodec.BIT_MASKS[j]) == 0)
					result[(i - j)] = '0';
				else
					result[(i - j)] = '1';
			}
			i -= 8;
		}

		return result;
	}

	public static String toBitString(byte[] raw) {
		return new String(toBitChars(raw));
	}

	public Object toBitCharsFromObject(Object target) throws EncodeException {
		// A null target also fails this instanceof check and throws.
		if (!(target instanceof byte[]))
			throw new EncodeException(ServiceRegistry.K(""));

		return toBitChars((byte[]) target);
	}

	private static boolean isEmpty(byte[] source) {
		return source == null || source.length == 0;
	}

	@Override
	public byte[] transform(byte[] bytes) {
		return toBitBytes(bytes);
	}

	public byte[] packString(String source) {
		if (source == null)
			return EMPTY_BYTES;

		return packChars(source.toCharArray());
	}
}
