package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class BitMaskPixelReaderTest {

	@Test
	void rgb565PixelsAreSpreadToEightBitsAndRowsPadded() throws Exception {
		// Width 1, height 2 and 16 bits per pixel.
		PackedRecord header = new PackedRecord((byte) 0, (byte) 0, 0, 0, 0, 0, 1, 2, 0, 16, 0, 0, 0, 0, 0, 0);
		// red, green and blue masks, little-endian
		byte[] masks = { 0, (byte) 0xf8, 0, 0, (byte) 0xe0, 0x07, 0, 0, 0x1f, 0, 0, 0 };
		// bottom row: pure red, two bytes of padding; top row: white
		byte[] data = { 0, (byte) 0xf8, 0, 0, (byte) 0xff, (byte) 0xff, 0, 0 };
		BufferedImage image = new BufferedImage(1, 2, BufferedImage.TYPE_INT_ARGB);
		new BitMaskPixelReader(header, masks, data).decodeInto(image);
		// Fields are widened by shifting: 5-bit red 31 becomes 0xf8, not 0xff. In white, 6-bit
		// green 63 becomes 0xfc.
		assertEquals(0xfff80000, image.getRGB(0, 1));
		assertEquals(0xfff8fcf8, image.getRGB(0, 0));
	}
}
