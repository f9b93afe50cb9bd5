/*
 * Checks that TransparentPixelFilter clears a pixel whose red, green and blue match the given
 * two-byte samples, whatever its alpha, and refuses two bytes of colour data.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TransparentPixelFilterTest {

	@Test
	void onlyTheTransparentColourBecomesClear() throws Exception {
		// PNG tRNS of a truecolour image: red, green and blue as two-byte samples
		TransparentPixelFilter filter = new TransparentPixelFilter(new byte[] { 0, 0x10, 0, 0x20, 0, (byte) 0xF0 });
		assertEquals(0, filter.readSegment(0xFF1020F0, 0));
		// The alpha byte plays no part in the match, and a blue that differs by one keeps the
		// pixel unchanged.
		assertEquals(0, filter.readSegment(0x011020F0, 0));
		assertEquals(0xFF1020F1, filter.readSegment(0xFF1020F1, 0));
	}

	@Test
	void shortColourDataIsRejected() {
		assertThrows(CodecException.class, () -> new TransparentPixelFilter(new byte[] { 1, 2 }));
	}
}
