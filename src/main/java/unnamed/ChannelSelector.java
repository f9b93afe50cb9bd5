package unnamed;

/**
 * The cut of a median-cut colour box in two: colours whose channel is at most
 * the median go to the lower box, the others to the upper one.
 */
public class ChannelSelector {

    private final ColorQuantizer quantizer;
    public final ColorStatistics lower;
    public final ColorStatistics upper;
    public final int channel;
    public final int median;

    public ChannelSelector(ColorQuantizer quantizer, ColorStatistics lower, ColorStatistics upper, int channel, int median) {
        this.quantizer = quantizer;
        this.lower = lower;
        this.upper = upper;
        this.channel = channel;
        this.median = median;
    }

    /** The box on the side of the cut where the ARGB colour falls. */
    public ColorStatistics select(int argb) {
        int value;
        switch (channel) {
            // The shift carries the sign bit in, and masking with 0xFF keeps only the alpha byte.
            case 0: value = 0xFF & (argb >> 24); break;
            case 1: value = 0xFF & (argb >> 16); break;
            case 2: value = 0xFF & (argb >> 8); break;
            // Any channel number other than 0 to 2 reads blue.
            default: value = 0xFF & argb; break;
        }
        return value <= median ? lower : upper;
    }

    /**
     * Uses the same channel numbers as select, but reads from a ColorRecord instead of packed
     * ARGB.
     */
    static int channelOf(ColorRecord c, int channel) {
        switch (channel) {
            case 0: return c.alpha;
            case 1: return c.red;
            case 2: return c.green;
            default: return c.blue;
        }
    }
}
