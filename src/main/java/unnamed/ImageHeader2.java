/*
 * Holds six 16-bit header fields under record type 2132, reads them from a TokenReader in one
 * fixed order and writes them to a DataWriter in that same order, so a written record can be read
 * back field for field. Its size is fixed, and toString lists each field as four hex digits on its
 * own line, between text from two helper calls.
 */
package unnamed;

import com.twelvemonkeys.image.BufferedImageFactory;

public final class ImageHeader2 extends Record3
{
    private short flags;
    private short checksum;
    private short build;
    private short minor;
    private short patch;
    public static final short TAG = 2132;
    private short major;

    @Override
    public short getTypeId()
    {
        return 2132;
    }

    @Override
    public void write(final DataWriter out)
    {
        out.writeShort(major);
        out.writeShort(minor);
        out.writeShort(patch);
        out.writeShort(build);
        out.writeShort(flags);
        out.writeShort(checksum);
    }

    @Override
    public int getSize()
    {
        // Six shorts of two bytes each give the 12 bytes that write emits.
        return 12;
    }

    /**
     * Must consume fields in the same sequence write emits them; the field declaration order is
     * not the wire order.
     */
    public ImageHeader2(final TokenReader reader)
    {
        major = reader.readShort();
        minor = reader.readShort();
        patch = reader.readShort();
        build = reader.readShort();
        flags = reader.readShort();
        checksum = reader.readShort();
    }

    @Override
    public String toString()
    {
        final StringBuffer sb = new StringBuffer();
        sb.append(WeightedList.xorChars(""));
        sb.append(BufferedImageFactory.K(""));
        sb.append(Hex.toHex4Chars(major)).append('\n');
        sb.append(WeightedList.xorChars(""));
        sb.append(Hex.toHex4Chars(minor)).append('\n');
        sb.append(BufferedImageFactory.K(""));
        sb.append(Hex.toHex4Chars(patch)).append('\n');
        sb.append(WeightedList.xorChars(""));
        sb.append(Hex.toHex4Chars(build)).append('\n');
        sb.append(BufferedImageFactory.K(""));
        sb.append(Hex.toHex4Chars(flags)).append('\n');
        sb.append(WeightedList.xorChars(""));
        sb.append(Hex.toHex4Chars(checksum)).append('\n');
        sb.append(BufferedImageFactory.K(""));
        return sb.toString();
    }
}
