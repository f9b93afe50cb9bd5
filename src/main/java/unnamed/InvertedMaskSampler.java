/*
 * Maps a one-component mask sample to an opaque gray pixel, turning 0 into white and any other low
 * byte into black.
 */
package unnamed;

public class InvertedMaskSampler extends Localizer {

    public int toRgb(int[][][] data, int x, int y, ErrorMessages2 ctx) {
        // Only the low 8 bits count, so a sample of 256 also becomes white.
        int gray = 0xff & data[0][y][x];
        if (gray == 0) {
            gray = 0xff;
        } else {
            gray = 0;
        }
        int alpha = 0xff;
        int argb = (0xff & alpha) << 24 | (0xff & gray) << 16 | (0xff & gray) << 8 | (0xff & gray) << 0;
        return argb;
    }

    public int getComponentCount() {
        return 1;
    }
}
