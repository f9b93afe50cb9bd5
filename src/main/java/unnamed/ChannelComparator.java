/*
 * Sorts colour records by the value of one channel, read through the channel selector, so the
 * record with the lower value comes first.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders colours by one channel: 0 alpha, 1 red, 2 green, 3 blue.
 */
public class ChannelComparator implements Comparator {

    private final ColorQuantizer quantizer;
    private final int channel;

    public ChannelComparator(ColorQuantizer quantizer, int channel) {
        this.quantizer = quantizer;
        this.channel = channel;
    }

    public int compare(Object o1, Object o2) {
        // Any channel number other than 0, 1 or 2 reads blue.
        return ChannelSelector.channelOf((ColorRecord) o1, channel) - ChannelSelector.channelOf((ColorRecord) o2, channel);
    }
}
