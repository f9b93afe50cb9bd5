/*
 * A header token carrying two ints, read and written in the same order after a one-byte tag, so
 * encodedLength is 9: one tag byte plus two four-byte ints.
 */
package unnamed;

public final class SizedHeader extends HeaderToken
{
    public static final byte TAG_BYTE = (byte) 0x2B;

    private final int firstValue;

    private final int secondValue;

    public SizedHeader()
    {
        firstValue = 0;
        secondValue = 0;
    }

    public SizedHeader(final ByteReader2 in)
    {
        firstValue = in.readInt();
        secondValue = in.readInt();
    }

    @Override
    public void writeTo(final DataWriter out)
    {
        // 43 equals TAG_BYTE (0x2B), shifted by getTypeOffset().
        out.writeByte(43 + getTypeOffset());
        out.writeInt(firstValue);
        out.writeInt(secondValue);
    }

    @Override
    public int encodedLength()
    {
        return 1 + 4 + 4;
    }

    @Override
    public String getName()
    {
        return MarkerRegistry.nameOf(23);
    }

    @Override
    public byte getFlags()
    {
        return 0;
    }
}
