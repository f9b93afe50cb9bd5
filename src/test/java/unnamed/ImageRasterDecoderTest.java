package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class ImageRasterDecoderTest {

	@Test
	void grayPixelsOfTheTransparentSampleBecomeClear() throws Exception {
		// one unfiltered row of two 8-bit gray samples; tRNS names the gray 0x40 (two bytes)
		byte[] rows = { 0, 0x40, (byte) 0x90 };
		BufferedImage image = new BufferedImage(2, 1, BufferedImage.TYPE_INT_ARGB);
		new ImageRasterDecoder(2, 1, new ByteArrayInputStream(rows), image, 0, 8, 8, null, null,
				new IcoReader(new byte[] { 0, 0x40 })).decodeImage();
		// The first sample matches the transparent gray, so its ARGB value is 0. The second stays
		// opaque 0x90 in each channel.
		assertEquals(0, image.getRGB(0, 0));
		assertEquals(0xFF909090, image.getRGB(1, 0));
	}
}
