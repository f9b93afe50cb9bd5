package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class ColorTableTest {

	@Test
	void readsRedGreenBlueTriplesAndMapsThemThroughTheGamma() throws Exception {
		byte[] rgb = { 1, 2, 3, (byte) 0x80, (byte) 0xFF, 0 };
		// Six bytes make two RGB triples, and each colour comes out with alpha 0xFF.
		ColorTable table = new ColorTable(rgb.length, 0x21, 0, rgb);
		assertEquals(0xFF010203, table.colorAt(0));
		assertEquals(0xFF80FF00, table.colorAt(1));

		// gamma 2: each channel c becomes 255 * (c / 255)^2, alpha stays
		table.mapColors(new ColorMapper(2.0, 1.0));
		// 1, 2 and 3 squared over 255 round to 0; 0x80 gives 255 * (128 / 255)^2 = 64.25, so 0x40.
		assertEquals(0xFF000000, table.colorAt(0));
		assertEquals(0xFF40FF00, table.colorAt(1));
	}

	@Test
	void badSizesAndIndexesAreRefused() throws Exception {
		// A length that is not a multiple of three is malformed; a length beyond the bytes given
		// fails as IOException.
		assertThrows(CodecException.class, () -> new ColorTable(4, 0, 0, new byte[4]));
		assertThrows(IOException.class, () -> new ColorTable(6, 0, 0, new byte[3]));
		ColorTable table = new ColorTable(3, 0, 0, new byte[3]);
		assertThrows(CodecException.class, () -> table.colorAt(1));
		assertThrows(CodecException.class, () -> table.colorAt(-1));
	}
}
