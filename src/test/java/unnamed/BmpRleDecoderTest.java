package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class BmpRleDecoderTest {

	/** A bitmap header of the given width, height and bits per pixel. */
	private static PackedRecord header(int width, int height, int bits) {
		return new PackedRecord((byte) 0, (byte) 0, 0, 0, 0, 0, width, height, 0, bits, 0, 0, 0, 0, 0, 0);
	}

	private static final byte[] COLORS = { 0x10, 0x20, 0x30, 0, (byte) 0xff, 0, 0, 0 };

	@Test
	void rle8RunsFillRowsFromTheBottomUp() throws Exception {
		// bottom row: two pixels of colour 1; end of line; top row: two of colour 0; end of bitmap
		byte[] data = { 2, 1, 0, 0, 2, 0, 0, 1 };
		BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		new BmpRleDecoder(header(2, 2, 8), COLORS, data).decode(image);
		assertEquals(0xff0000ff, image.getRGB(0, 1));
		assertEquals(0xff0000ff, image.getRGB(1, 1));
		assertEquals(0xff302010, image.getRGB(0, 0));
	}

	@Test
	void rle4RunsAlternateTheTwoNibbles() throws Exception {
		byte[] data = { 3, 0x10, 0, 1 };
		BufferedImage image = new BufferedImage(3, 1, BufferedImage.TYPE_INT_RGB);
		new BmpRleDecoder(header(3, 1, 4), COLORS, data).decode(image);
		assertEquals(0xff0000ff, image.getRGB(0, 0));
		assertEquals(0xff302010, image.getRGB(1, 0));
		assertEquals(0xff0000ff, image.getRGB(2, 0));
	}

	@Test
	void otherDepthsAreRefused() {
		byte[] data = { 1, 0, 0, 1 };
		BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		assertThrows(CodecException.class, () -> new BmpRleDecoder(header(1, 1, 24), COLORS, data).decode(image));
	}

	@Test
	void aDeltaMovesTheNextRunRightAndUp() throws Exception {
		// a delta of one pixel right and one row up from the bottom left, a pixel of colour 1, end of bitmap
		byte[] data = { 0, 2, 1, 1, 1, 1, 0, 1 };
		BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		new BmpRleDecoder(header(2, 2, 8), COLORS, data).decode(image);
		assertEquals(0xff0000ff, image.getRGB(1, 0));
		assertEquals(0xff000000, image.getRGB(0, 1));
	}
}
