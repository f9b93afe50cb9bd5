/*
 * Checks a quoted-printable codec: transform encodes bytes, decode and convert turn them back, and
 * a broken escape or an input of the wrong type raises DecodeException2.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class QuotedPrintableCodecTest {

	private static byte[] ascii(String s) {
		return s.getBytes(StandardCharsets.US_ASCII);
	}

	@Test
	void escapesEqualsSignAndNonPrintableBytesAndReadsThemBack() throws Exception {
		QuotedPrintableCodec codec = new QuotedPrintableCodec();
		byte[] data = { 'a', '=', 'b', ' ', (byte) 0xE9, '\n' };
		byte[] encoded = codec.transform(data);
		// '=' becomes =3D, 0xE9 becomes =E9 and the newline becomes =0A, while letters and the
		// space pass through as they are.
		assertEquals("a=3Db =E9=0A", new String(encoded, StandardCharsets.US_ASCII));
		assertArrayEquals(data, codec.decode(encoded));
		assertArrayEquals(data, (byte[]) codec.convert(encoded));
	}

	@Test
	void brokenEscapesAreRejected() {
		QuotedPrintableCodec codec = new QuotedPrintableCodec();
		// The escape is cut short after one hex digit.
		assertThrows(DecodeException2.class, () -> codec.decode(ascii("ab=4")));
		// G is not a hex digit.
		assertThrows(DecodeException2.class, () -> codec.decode(ascii("ab=G1")));
		// An Integer is not a byte array, and convert is expected to throw.
		assertThrows(DecodeException2.class, () -> codec.convert(Integer.valueOf(1)));
	}
}
