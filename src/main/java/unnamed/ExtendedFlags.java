/*
 * Restricts the XMP Options bit set to four flags, 0x0200 through 0x1000. Chained setters switch
 * single flags or growing groups of them, getters test each flag, and build() passes the collected
 * bits on as PropertyOptions. getValidOptions tells the base class which bits are allowed.
 */
package unnamed;

import com.adobe.internal.xmp.XMPException;
import com.adobe.internal.xmp.options.Options;
import com.adobe.internal.xmp.options.PropertyOptions;

public final class ExtendedFlags extends Options
{
    public static final int FLAG_NONE = 0x0000;
    public static final int FLAG_512 = 0x0200;
    public static final int FLAG_1024 = 0x0400;
    public static final int FLAG_2048 = 0x0800;
    public static final int FLAG_4096 = 0x1000;

    /**
     * Creates an empty set of flags.
     */
    public ExtendedFlags()
    {
        super();
    }

    /**
     * Throws XMPException when data carries bits outside getValidOptions, since the base
     * constructor checks the value before storing it.
     */
    public ExtendedFlags(int data) throws XMPException
    {
        super(data);
    }

    @Override
    public int getValidOptions()
    {
        // FLAG_512 | FLAG_1024 | FLAG_2048 | FLAG_4096
        return 7680;
    }

    public ExtendedFlags setFlag512(boolean set)
    {
        setOption(FLAG_512, set);
        return this;
    }

    public boolean hasFlag512()
    {
        return getOption(FLAG_512);
    }

    /**
     * Sets or clears FLAG_512 and FLAG_1024 together.
     */
    public ExtendedFlags setMaskA(boolean set)
    {
        // 1536 is 512 + 1024; passing false clears both, even if only one of them was set.
        setOption(1536, set);
        return this;
    }

    public boolean hasFlag1024()
    {
        return getOption(FLAG_1024);
    }

    /**
     * Sets or clears FLAG_512, FLAG_1024 and FLAG_2048 together.
     */
    public ExtendedFlags setMaskB(boolean set)
    {
        setOption(3584, set);
        return this;
    }

    public boolean hasFlag2048()
    {
        return getOption(FLAG_2048);
    }

    /**
     * Sets or clears all four flags together.
     */
    public ExtendedFlags setMaskC(boolean set)
    {
        setOption(7680, set);
        return this;
    }

    public boolean hasFlag4096()
    {
        return getOption(FLAG_4096);
    }

    public boolean isEmpty()
    {
        // True only when no bit at all is set, since it tests the whole stored value.
        return getOptions() == 0;
    }

    /**
     * Creates an XmpOptions from the current option bits.
     */
    public PropertyOptions build() throws XMPException
    {
        // The bits pass over unchanged, so each flag lands on the same bit value in the
        // PropertyOptions.
        return new PropertyOptions(getOptions());
    }

    @Override
    public String defineOptionName(int flag)
    {
        // Only 0 and the four single flags get a name; a combined value such as 1536 falls to
        // default and returns null.
        switch (flag)
        {
            case FLAG_NONE:
                return NameCipher.decode("");
            case FLAG_512:
                return TitleCipher.decode("");
            case FLAG_1024:
                return NameCipher.decode("");
            case FLAG_2048:
                return TitleCipher.decode("");
            case FLAG_4096:
                return NameCipher.decode("");
            default:
                return null;
        }
    }
}
