/*
 * Base item that rejects stack-size queries and reads by throwing RuntimeWrapException, and
 * reports -1 as its sentinel.
 */
package unnamed;

public abstract class UnsupportedConstant extends SizedItem
{
    @Override
    public final int getStackSize()
    {
        throw new RuntimeWrapException(StringDecoderC.decode(""));
    }

    @Override
    public int readFrom(int offset, byte [] data)
    {
        throw new RuntimeWrapException(ErrorMessages2.decode(""));
    }

    @Override
    public final short getSentinel()
    {
        return -1;
    }
}
