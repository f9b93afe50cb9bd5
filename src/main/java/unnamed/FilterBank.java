package unnamed;

/**
 * A one-dimensional wavelet filter bank: the lowpass and highpass taps, their
 * supports on either side and the positions at which a split may be taken.
 */
public abstract class FilterBank {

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
}
