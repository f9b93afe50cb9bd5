package unnamed;

/**
 * A one-dimensional wavelet filter bank: the lowpass and highpass taps, their
 * supports on either side and the positions at which a split may be taken.
 * The taps are those of the synthesis filters, from which the waveforms of a
 * subband tree follow.
 */
public abstract class FilterBank extends Region {

    public abstract boolean isReversible();

    public abstract float[] getLowpassCoefficients();

    public abstract float[] getHighpassCoefficients();

    public abstract int getLowpassDelay();

    public abstract int getHighpassDelay();

    public abstract int getLowpassAlignment();

    public abstract int getHighpassAlignment();

    public abstract int getFilterSpan();

    public abstract int getNumPasses();

    public abstract int getNumComponents();

    public abstract int getNumLevels();

    public abstract int getStride();

    public abstract int getOffset();

    /** Whether the transform can be split at this position of a line of the given length. */
    public abstract boolean isValidPosition(int position, int fd_len, int length);

    /**
     * Splits inLen samples of the input into the lowpass and highpass outputs,
     * the first input sample going to the lowpass one (a line starting at an even position).
     */
    public abstract void synthesizeLow(Object in, int inOff, int inLen, int inStep,
                                       Object low, int lowOff, int lowStep, Object high, int highOff, int highStep);

    /** As synthesizeLow, the first input sample going to the highpass output (a line starting at an odd position). */
    public abstract void synthesizeHigh(Object in, int inOff, int inLen, int inStep,
                                        Object low, int lowOff, int lowStep, Object high, int highOff, int highStep);

    @Override
    public float[] lowerHalf(float[] in, float[] out) {
        // The lowpass waveform of the next level from in.
        return upsampleAndConvolve(in, getLowpassCoefficients(), out);
    }

    @Override
    public float[] upperHalf(float[] in, float[] out) {
        // The highpass waveform of the next level from in.
        return upsampleAndConvolve(in, getHighpassCoefficients(), out);
    }

    /** Inserts a zero after each sample of the input (a unit impulse if null) and convolves it with the taps. */
    private static float[] upsampleAndConvolve(float[] in, float[] taps, float[] out) {
        // No input stands for one unit sample, so the result is the taps themselves.
        if (in == null) {
            in = new float[] { 1f };
        }
        // 2n upsampled samples convolved with T taps, less the trailing zero's term. Example: 3
        // samples and 5 taps give 6 + 5 - 2 = 9.
        int len = in.length * 2 + taps.length - 2;
        // out is reused when long enough and zeroed first, since the loop adds into it. It can
        // then be longer than len, with zeros past len.
        if (out == null || out.length < len) {
            out = new float[len];
        } else {
            java.util.Arrays.fill(out, 0f);
        }
        for (int i = 0; i < in.length; i++) {
            // 2*i+j is at most 2(n-1)+T-1 = len-1, so the bound never cuts a tap.
            for (int j = 0; j < taps.length && 2 * i + j < len; j++) {
                out[2 * i + j] += in[i] * taps[j];
            }
        }
        return out;
    }
}
