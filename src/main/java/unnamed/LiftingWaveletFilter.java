/*
 * Describes a single-level, single-component reversible filter through fixed getter values, and
 * splits a strided integer signal into lowpass and highpass outputs by lifting. A predict step
 * forms each highpass value as a sample minus the floor-average of its two neighbours. An update
 * step then adds a rounded quarter of the two adjacent highpass values to each remaining sample.
 * At the edges the missing neighbour is mirrored. processInts takes highpass from odd positions
 * and lowpass from even ones; filterInts swaps those roles.
 */
package unnamed;

/**
 * Class implementing an integer wavelet lifting filter.
 */

public class LiftingWaveletFilter extends ShortFilter {

    /**
     * Only returned by getLowpassCoefficients, as this shared array itself, so a caller that
     * writes to it changes it for every instance; the integer passes use shifts instead.
     */
    private static final float[] LOWPASS_COEFFICIENTS = {
        0.5f, 1, 0.5f
    };

    private static final float[] HIGHPASS_COEFFICIENTS = {
        -0.125f, -0.250f, 0.75f, -0.250f, -0.125f
    };

    /** {@inheritDoc} */
    @Override
    public int getNumComponents() {
        return 1;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isReversible() {
        return true;
    }

    @Override
    public boolean equals(Object o) {
        // Instances hold no state, so any two are equal.
        return o == this || (o instanceof LiftingWaveletFilter);
    }

    /** {@inheritDoc} */
    @Override
    public int getNumLevels() {
        return 1;
    }

    /** {@inheritDoc} */
    @Override
    public boolean isValidPosition(int position, int fd_len, int length) {
        if (length % 2 == 0) {
            return position >= 2 && fd_len >= 1;
        } else {
            return position >= 2 && fd_len >= 2;
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "";
    }

    /** {@inheritDoc} */
    @Override
    public int getLowpassDelay() {
        return 2;
    }

    /** {@inheritDoc} */
    @Override
    public int getHighpassDelay() {
        return 2;
    }

    /** {@inheritDoc} */
    @Override
    public float[] getLowpassCoefficients() {
        return LOWPASS_COEFFICIENTS;
    }

    /** {@inheritDoc} */
    @Override
    public int getStride() {
        return 1;
    }

    /** {@inheritDoc} */
    @Override
    public int getOffset() {
        return 0;
    }

    /** {@inheritDoc} */
    @Override
    public int getNumPasses() {
        return 1;
    }

    /** {@inheritDoc} */
    @Override
    public int getFilterSpan() {
        return 2;
    }

    /** {@inheritDoc} */
    @Override
    public float[] getHighpassCoefficients() {
        return HIGHPASS_COEFFICIENTS;
    }

    /** {@inheritDoc} */
    @Override
    public int getLowpassAlignment() {
        return 1;
    }

    /** {@inheritDoc} */
    @Override
    public int getHighpassAlignment() {
        return 2;
    }

    /** {@inheritDoc} */
    @Override
    public void processInts(int[] x, int xOff, int xLen, int xStep, int[] yLow,
            int yLowOff, int yLowStep, int[] yHigh, int yHighOff,
            int yHighStep) {

        // Example with xLen 4 and step 1: yHigh[0] = x1 - ((x0 + x2) >> 1), and the last odd
        // sample mirrors to yHigh[1] = x3 - x2. Then yLow[0] = x0 + ((yHigh[0] + 1) >> 1) and
        // yLow[1] = x2 + ((yHigh[0] + yHigh[1] + 2) >> 2).
        int xOff2 = xStep + xOff;
        int xStep2 = xStep * 2;

        int yHighOff2 = yHighOff;
        for (int i = 1; i < xLen - 1; xOff2 += xStep2, i += 2, yHighOff2 += yHighStep) {
            yHigh[yHighOff2] = x[xOff2] - ((x[xOff2 - xStep] + x[xOff2 + xStep]) >> 1);
        }
        if (xLen % 2 == 0) {
            yHigh[yHighOff2] = x[xOff2] - ((2 * x[xOff2 - xStep]) >> 1);
        }

        xOff2 = xOff;
        int yLowOff2 = yLowOff;
        yHighOff2 = yHighOff;
        // A lone sample is copied to the lowpass output and no highpass value is written.
        if (xLen > 1) {
            yLow[yLowOff2] = x[xOff2] + ((yHigh[yHighOff2] + 1) >> 1);
        } else {
            yLow[yLowOff2] = x[xOff2];
        }
        xOff2 += xStep2;
        yLowOff2 += yLowStep;
        yHighOff2 += yHighStep;

        for (int i = 2; i < xLen - 1; xOff2 += xStep2, yLowOff2 += yLowStep, i += 2) {
            yLow[yLowOff2] = x[xOff2]
                             + ((yHigh[yHighOff2 - yHighStep] + yHigh[yHighOff2] + 2) >> 2);
            yHighOff2 += yHighStep;
        }
        // An odd length ends on an even sample that has only a left highpass neighbour, so that
        // neighbour counts twice.
        if (xLen % 2 == 1 && xLen > 2) {
            yLow[yLowOff2] = x[xOff2] + ((2 * yHigh[yHighOff2 - yHighStep] + 2) >> 2);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void filterInts(int[] x, int xOff, int xLen, int xStep, int[] yLow,
            int yLowOff, int yLowStep, int[] yHigh, int yHighOff,
            int yHighStep) {
        // Here highpass comes from even positions: with xLen 5 it is x0 - x1, x2 - ((x1 + x3) >>
        // 1) and x4 - x3. The lowpass values at x1 and x3 each add the rounded quarter of their
        // two highpass neighbours.
        int xOff2 = xOff;
        int yH2 = yHighOff;
        if (xLen > 1) {
            yHigh[yH2] = x[xOff2] - x[xOff2 + xStep];
        } else {
            // A single sample yields only a doubled highpass value and no lowpass output.
            yHigh[yH2] = x[xOff2] << 1;
        }
        xOff2 += xStep * 2;
        yH2 += yHighStep;
        if (xLen > 3) {
            for (int i = 2; i < xLen - 1; xOff2 += xStep * 2, i += 2, yH2 += yHighStep) {
                yHigh[yH2] = x[xOff2] - ((x[xOff2 - xStep] + x[xOff2 + xStep]) >> 1);
            }
        }
        if (xLen % 2 == 1 && xLen > 1) {
            yHigh[yH2] = x[xOff2] - x[xOff2 - xStep];
        }
        xOff2 = xStep + xOff;

        int yLowOff2 = yLowOff;
        yH2 = yHighOff;

        for (int i = 1; i < xLen - 1; xOff2 += xStep * 2, i += 2, yLowOff2 += yLowStep, yH2 += yHighStep) {
            yLow[yLowOff2] = x[xOff2] + ((yHigh[yH2] + yHigh[yH2 + yHighStep] + 2) >> 2);
        }
        if (xLen > 1 && xLen % 2 == 0) {
            yLow[yLowOff2] = x[xOff2] + ((2 * yHigh[yH2] + 2) >> 2);
        }
    }
}
