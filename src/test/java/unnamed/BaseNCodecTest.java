/*
 * Tests the buffer handling, line-length arithmetic and alphabet checks of BaseNCodec through Hex,
 * a minimal base-16 subclass. Hex writes into the inherited buffer at writePos, calling
 * ensureCapacity first, and uses modulus to pair digits across calls. The base class's
 * encodeToString, convert, transform and decode drive these methods, and getEncodedLength and the
 * alphabet checks come from the base class too.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class BaseNCodecTest {

	/** Base 16 on the buffer of the base class: one byte in, two digits out. */
	static final class Hex extends BaseNCodec {
		static final byte[] DIGITS = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

		Hex(int lineLength) {
			super(1, 2, lineLength, 2);
		}

		@Override
		public void encode(byte[] in, int offset, int length) {
			for (int i = offset; i < offset + length; i++) {
				// Asks for room for both digits before either is written, so the buffer can grow
				// in the middle of the input.
				ensureCapacity(2);
				// The & 15 drops the sign bits that the shift carries in from negative bytes:
				// (byte) 0xA0 >> 4 is -6, and -6 & 15 is 10, the digit 'a'.
				buffer[writePos++] = DIGITS[(in[i] >> 4) & 15];
				buffer[writePos++] = DIGITS[in[i] & 15];
			}
			// Only a negative length marks the end of input and sets eof; an ordinary call leaves
			// it false.
			eof = length < 0;
		}

		@Override
		public void decode(byte[] in, int offset, int length) {
			for (int i = offset; i < offset + length; i++) {
				int d = Character.digit(in[i], 16);
				// modulus counts digits across calls. An even count starts a new byte from the
				// high nibble, and an odd one ORs in the low nibble and moves writePos on. For
				// "1f", '1' stores 0x10 and 'f' makes it 0x1F, even when the two digits arrive in
				// separate calls.
				if (modulus++ % 2 == 0) {
					ensureCapacity(1);
					buffer[writePos] = (byte) (d << 4);
				} else {
					buffer[writePos++] |= d;
				}
			}
			eof = length < 0;
		}

		@Override
		public boolean isInAlphabet(byte b) {
			// Only hex digits pass here; the padding and white space in the string overload are
			// handled above this method.
			return Character.digit(b, 16) >= 0;
		}
	}

	@Test
	void encodesThroughTheGrowingBufferAndReadsBack() throws Exception {
		Hex hex = new Hex(0);
		assertEquals("1fa0", hex.encodeToString(new byte[] { 0x1F, (byte) 0xA0 }));
		assertArrayEquals(new byte[] { 0x1F, (byte) 0xA0 }, (byte[]) hex.convert("1fa0"));
		// 5000 bytes give 10000 digits: more than the first buffer of 8192 holds
		byte[] data = new byte[5000];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i * 7);
		}
		byte[] digits = hex.transform(data);
		assertEquals(10000, digits.length);
		// the last byte, 4999 * 7 = 34993, is 0xb1
		assertEquals('b', digits[9998]);
		assertEquals('1', digits[9999]);
		assertArrayEquals(data, hex.decode(digits));
		// An Integer is neither bytes nor text, so convert refuses it.
		assertThrows(DecodeException2.class, () -> hex.convert(Integer.valueOf(1)));
	}

	@Test
	void encodedLengthCountsLineBreaksOfWholeBlocks() {
		// 5 bytes give 10 digits, broken into lines of 8: two separators of 2
		assertEquals(14, new Hex(8).getEncodedLength(new byte[5]));
		// a line length of 7 is cut to whole blocks of 2: 6 digits, one line
		assertEquals(8, new Hex(7).getEncodedLength(new byte[3]));
		// A line length of 0 means no line breaks: 3 bytes give just 6 digits.
		assertEquals(6, new Hex(0).getEncodedLength(new byte[3]));
	}

	@Test
	void alphabetTestsMayAllowPaddingAndWhiteSpace() {
		Hex hex = new Hex(0);
		// The string overload accepts the pad '=' and white space around the digits.
		assertTrue(hex.isInAlphabet("1f a0=\n"));
		// With false, the byte overload accepts only alphabet bytes, so the space, '=' and newline
		// fail.
		assertFalse(hex.isInAlphabet("1f a0=\n".getBytes(StandardCharsets.US_ASCII), false));
		assertFalse(hex.isInAlphabet("1g"));
		// The '=' alone is enough, since x, y and z are not hex digits.
		assertTrue(hex.containsAlphabetOrPad("xyz=".getBytes(StandardCharsets.US_ASCII)));
		assertFalse(hex.containsAlphabetOrPad("xyz".getBytes(StandardCharsets.US_ASCII)));
	}
}
