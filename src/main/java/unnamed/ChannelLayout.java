/*
 * Maps integer value arrays to channel layout constants. fromValues returns one of three shared
 * instances when matches reports the values equal to 0, 1 or 2, and otherwise builds a new
 * instance that keeps the given array.
 */
package unnamed;

import com.twelvemonkeys.imageio.spi.ProviderInfo;

/**
 * A type-safe enumeration that describes the layout of the channels.
 */
public class ChannelLayout extends EnumBase
{
	public static final ChannelLayout NONE = new ChannelLayout(0, "");
    public static final ChannelLayout SINGLE = new ChannelLayout(1, ParenNumberFormat.unscramble(""));
	public static final ChannelLayout DOUBLE = new ChannelLayout(2, "");

    private ChannelLayout(final int[] values, final String valueName) { super(values, valueName); }

    private ChannelLayout(final int value, final String valueName)
    { super(value, valueName); }

    public static ChannelLayout fromValues(final int[] values)
    {
        if (matches(values, 0)) return ChannelLayout.NONE;

        if (ChannelLayout.matches(values, 1)) return ChannelLayout.SINGLE;
        if (matches(values, 2)) return ChannelLayout.DOUBLE;

        // This fallback creates a new object on each call, so the result is not one of the shared
        // constants above.
        return new ChannelLayout(values, ProviderInfo.K(""));
    }
}
