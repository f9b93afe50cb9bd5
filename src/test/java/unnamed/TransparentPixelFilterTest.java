package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TransparentPixelFilterTest {

	@Test
	void onlyTheTransparentColourBecomesClear() throws Exception {
		TransparentPixelFilter filter = new TransparentPixelFilter(new byte[] { 0x10, 0x20, (byte) 0xF0 });
		assertEquals(0, filter.readSegment(0xFF1020F0, 0));
		assertEquals(0, filter.readSegment(0x011020F0, 0));
		assertEquals(0xFF1020F1, filter.readSegment(0xFF1020F1, 0));
	}

	@Test
	void shortColourDataIsRejected() {
		assertThrows(CodecException.class, () -> new TransparentPixelFilter(new byte[] { 1, 2 }));
	}
}
