package unnamed;

/**
 * A one-dimensional wavelet synthesis filter over lines of samples: the low
 * and high pass line is put back together into one line, or split apart.
 */
public abstract class ChannelFilter {

    /** The data type of the samples the filter works on. */
    public abstract int getChannelCount();

    /**
     * Each array comes with its width, start offset and scan width between lines. The third array
     * has no width of its own.
     */
    public abstract void filterForward(Object data1, int width1, int offs1, int scanw1,
            Object data2, int width2, int offs2, int scanw2,
            Object data3, int offs3, int scanw3);

    public abstract void filterInverse(Object data1, int width1, int offs1, int scanw1,
            Object data2, int width2, int offs2, int scanw2,
            Object data3, int offs3, int scanw3);

    public abstract int getLowpassOrder();

    public abstract int getHighpassOrder();

    public abstract int getLowpassSupport();

    public abstract int getHighpassSupport();

    public abstract int getLowpassGain();

    public abstract int getHighpassGain();

    public abstract int getPhaseOffset();

    public abstract int getDecompositionLevels();

    public abstract int getNumBands();

    public abstract boolean isReversible();

    /** Whether the filter can work on the region from startX to endX of a line of the given length. */
    public abstract boolean isValidRegion(int startX, int endX, int height);
}
