/*
 * Checks UrlCodec's byte encoding with UTF-8. Unsafe bytes become = and two hex digits, and spaces
 * become underscores when that is switched on. Decoding reverses both.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class UrlCodecTest {

	@Test
	void escapesTheUnsafeBytesAndReadsThemBack() throws Exception {
		UrlCodec codec = new UrlCodec("UTF-8");
		codec.setUnderscoreSpaces(true);
		byte[] encoded = codec.encodeBytes("a b=?\u00e9".getBytes(StandardCharsets.UTF_8));
		// = and ? are escaped, and the accented letter is escaped as each of its two UTF-8 bytes.
		assertEquals("a_b=3D=3F=C3=A9", new String(encoded, StandardCharsets.US_ASCII));
		assertEquals("a b=?\u00e9", new String(codec.decodeBytes(encoded), StandardCharsets.UTF_8));

		codec.setUnderscoreSpaces(false);
		// With underscores off, the space is kept as it is.
		assertEquals("a b", new String(codec.encodeBytes("a b".getBytes(StandardCharsets.UTF_8)), StandardCharsets.US_ASCII));
		// An = followed by only one digit can't be decoded.
		assertThrows(DecodeException2.class, () -> codec.decodeBytes("ab=4".getBytes(StandardCharsets.US_ASCII)));
	}

	@Test
	void readsBackAPercentSignItKeptAsSafe() throws Exception {
		UrlCodec codec = new UrlCodec("UTF-8");
		// The % is left alone when encoding, so decoding must not read it as an escape.
		byte[] encoded = codec.encodeBytes("5% =".getBytes(StandardCharsets.US_ASCII));
		assertEquals("5% =3D", new String(encoded, StandardCharsets.US_ASCII));
		assertEquals("5% =", new String(codec.decodeBytes(encoded), StandardCharsets.US_ASCII));
	}
}
