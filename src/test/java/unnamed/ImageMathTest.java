/*
 * Checks that resampleArgb, given the edges 0, 1, 2, 3, 4, maps a four-pixel row onto itself, so
 * every destination pixel equals its source.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class ImageMathTest {

	@Test
	void resamplingARowOntoItselfWritesEveryPixel() {
		int[] row = { 0xFF102030, 0xFF405060, 0xFF708090, 0xFFA0B0C0 };
		int[] dest = new int[4];
		ImageMath.resampleArgb(row, dest, 4, 0, 1, new float[] { 0, 1, 2, 3, 4 });
		assertArrayEquals(row, dest);
	}
}
