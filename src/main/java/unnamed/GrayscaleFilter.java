/*
 * Single-band pixel converter that copies the band's low byte into red, green and blue, with alpha
 * fixed at 255.
 */
package unnamed;

public class GrayscaleFilter extends Localizer {

	public int getComponentCount() {
		return 1;
	}

	public int toRgb(int[][][] bands, int x, int y, ErrorMessages2 ctx) {
		int g = 255 & bands[0][y][x];
		int a = 255;
		int argb = (0xff & a) << 24 | (0xff & g) << 16 | (0xff & g) << 8 | (0xff & g) << 0;
		return argb;
	}

}
