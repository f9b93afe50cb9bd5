/*
 * Models a box in a color space quantized to bitsPerChannel bits per channel, with inclusive lower
 * and upper bounds for three channels and the number of pixels inside. computeAverage turns a
 * color histogram into the box's mean color, and compareTo orders boxes by that value, so averages
 * should be computed before sorting. contains tests an 8-bit color against the bounds after
 * scaling it down. The static callCount is shared by all instances.
 */
package unnamed;

import com.twelvemonkeys.image.GrayFilter;

public class ColorBox implements Comparable {

    public final int[] lowerBounds;
    public final int pixelCount;
    public final int[] upperBounds;
    public final int bitsPerChannel;
    public final int channelMask;
    public static long callCount = 0;
    public int index;
    public int averageColor;

    /**
     * Sums every histogram cell inside the box, weighting each channel level scaled back to 8
     * bits, then divides by pixelCount; with bitsPerChannel 5 the cell (3, 1, 2) sits at index 3 |
     * 1<<5 | 2<<10 = 2083 and channel 0 contributes 3<<3 = 24. A pixelCount of 0 makes the long
     * division throw ArithmeticException.
     */
    public void computeAverage(int[] colorCount) {
        long rSum = 0;
        long gSum = 0;
        long bSum = 0;

        for (int r = lowerBounds[0]; r <= upperBounds[0]; r++) {
            for (int g = lowerBounds[1]; g <= upperBounds[1]; g++) {
                for (int b = lowerBounds[2]; b <= upperBounds[2]; b++) {
                    int index = (r << 0 * bitsPerChannel) | (g << 1 * bitsPerChannel) | (b << 2 * bitsPerChannel);
                    int cnt = colorCount[index];
                    rSum += cnt * (r << (8 - bitsPerChannel));
                    gSum += cnt * (g << (8 - bitsPerChannel));
                    bSum += cnt * (b << (8 - bitsPerChannel));
                }
            }
        }

        rSum /= pixelCount;
        gSum /= pixelCount;
        bSum /= pixelCount;

        // Channel 0 goes to bits 16 to 23, channel 1 to bits 8 to 15 and channel 2 to bits 0 to 7,
        // so the result lies in 0..0xFFFFFF.
        averageColor = (int) (0 | ((rSum & 0xFF) << 16) | ((gSum & 0xFF) << 8) | ((bSum & 0xFF) << 0));
    }

    /**
     * Prints four lines: the average and pixel count after corner, the bounds scaled to 8-bit
     * levels in hex, the raw quantized bounds, and the channel widths with their product.
     */
    public void printDetails(String corner) {
        int wr = upperBounds[0] - lowerBounds[0] + 1;
        int wg = upperBounds[1] - lowerBounds[1] + 1;
        int wb = upperBounds[2] - lowerBounds[2] + 1;
        int volume = wr * wg * wb;
        System.out.println(corner + GrayFilter.K("") + Integer.toHexString(averageColor) + GoldenSectionMinimizer.decode("") + pixelCount);
        System.out.println(GrayFilter.K("") + Integer.toHexString(averageColor) + GoldenSectionMinimizer.decode("") + GrayFilter.K("") + Integer.toHexString(lowerBounds[0] << (8 - bitsPerChannel))
                + GoldenSectionMinimizer.decode("") + Integer.toHexString(upperBounds[0] << (8 - bitsPerChannel)) + GrayFilter.K("") + GoldenSectionMinimizer.decode("") + Integer.toHexString(lowerBounds[1] << (8 - bitsPerChannel))
                + GrayFilter.K("") + Integer.toHexString(upperBounds[1] << (8 - bitsPerChannel)) + GoldenSectionMinimizer.decode("") + GrayFilter.K("") + Integer.toHexString(lowerBounds[2] << (8 - bitsPerChannel))
                + GoldenSectionMinimizer.decode("") + Integer.toHexString(upperBounds[2] << (8 - bitsPerChannel)));
        System.out.println(GrayFilter.K("") + lowerBounds[0] + GoldenSectionMinimizer.decode("") + upperBounds[0] + GrayFilter.K("") + GoldenSectionMinimizer.decode("")
                + lowerBounds[1] + GrayFilter.K("") + upperBounds[1] + GoldenSectionMinimizer.decode("") + GrayFilter.K("") + lowerBounds[2] + GoldenSectionMinimizer.decode("") + upperBounds[2]);
        System.out.println(GrayFilter.K("") + wr + GoldenSectionMinimizer.decode("") + GrayFilter.K("") + wg + GoldenSectionMinimizer.decode("")
                + GrayFilter.K("") + wb + GoldenSectionMinimizer.decode("") + GrayFilter.K("") + volume);
    }

    /**
     * Cannot overflow, because averageColor is either -1 or a masked 24-bit value.
     */
    public int compareTo(Object obj) {
        ColorBox bbox = (ColorBox) obj;
        return averageColor - bbox.averageColor;
    }

    /**
     * Each argument is an 8-bit level (rgb for channel 0, x for 1, y for 2) shifted down to box
     * resolution and checked against the inclusive bounds, failing at the first channel outside;
     * with bitsPerChannel 5, 200 becomes 200 >> 3 = 25.
     */
    public final boolean contains(int rgb, int x, int y) {
        callCount++;
        rgb >>= (8 - bitsPerChannel);
        if (lowerBounds[0] > rgb) return false;
        if (upperBounds[0] < rgb) return false;
        x >>= (8 - bitsPerChannel);
        if (lowerBounds[1] > x) return false;
        if (upperBounds[1] < x) return false;
        y >>= (8 - bitsPerChannel);
        if (lowerBounds[2] > y) return false;
        if (upperBounds[2] < y) return false;
        return true;
    }

    public void printBounds(String corner) {
        System.out.println(GoldenSectionMinimizer.decode("") + Integer.toHexString(averageColor) + GrayFilter.K("") + GoldenSectionMinimizer.decode("") + Integer.toHexString(lowerBounds[0] << (8 - bitsPerChannel))
                + GrayFilter.K("") + Integer.toHexString(upperBounds[0] << (8 - bitsPerChannel)) + GoldenSectionMinimizer.decode("") + GrayFilter.K("") + Integer.toHexString(lowerBounds[1] << (8 - bitsPerChannel))
                + GoldenSectionMinimizer.decode("") + Integer.toHexString(upperBounds[1] << (8 - bitsPerChannel)) + GrayFilter.K("") + GoldenSectionMinimizer.decode("") + Integer.toHexString(lowerBounds[2] << (8 - bitsPerChannel))
                + GrayFilter.K("") + Integer.toHexString(upperBounds[2] << (8 - bitsPerChannel)));
    }

    /**
     * Widths are inclusive, so a full box at bitsPerChannel 5 holds 32 * 32 * 32 = 32768 cells.
     */
    public int volume() {
        int wr = upperBounds[0] - lowerBounds[0] + 1;
        int wg = upperBounds[1] - lowerBounds[1] + 1;
        int wb = upperBounds[2] - lowerBounds[2] + 1;
        int volume = wr * wg * wb;
        return volume;
    }

    /**
     * Stores the min and max arrays themselves, so later changes by the caller show through the
     * final fields.
     */
    public ColorBox(int sz, int bpc, int[] min, int[] max, int[] rgb) {
        pixelCount = sz;
        bitsPerChannel = bpc;
        channelMask = ((1 << bpc) - 1);
        lowerBounds = min;
        upperBounds = max;
        // -1 marks an average not yet computed; computeAverage cannot produce it because its
        // result is masked to 24 bits.
        averageColor = -1;
    }

    public ColorBox(int sz, int bpc) {
        pixelCount = sz;
        bitsPerChannel = bpc;
        channelMask = ((1 << bpc) - 1);
        lowerBounds = new int[3];
        upperBounds = new int[3];
        for (int i = 0; i < 3; i++) {
            lowerBounds[i] = 0;
            upperBounds[i] = channelMask;
        }
        averageColor = -1;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

}
