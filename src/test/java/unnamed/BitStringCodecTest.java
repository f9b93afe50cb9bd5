/*
 * Tests that BitStringCodec writes bytes as a string of '0' and '1' characters and parses that
 * text back into the same bytes.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BitStringCodecTest {

	@Test
	void bytesBecomeBitTextAndBack() throws Exception {
		byte[] data = { 5, (byte) 0x80 };
		// the last byte comes first, each with its highest bit first
		assertEquals("1000000000000101", BitStringCodec.toBitString(data));
		BitStringCodec codec = new BitStringCodec();
		// The encoded form decodes to the original bytes.
		assertArrayEquals(data, codec.decode(codec.transform(data)));
		assertArrayEquals(data, (byte[]) codec.convert("1000000000000101"));
		// A null string packs into an empty array.
		assertArrayEquals(new byte[0], codec.packString(null));
	}
}
