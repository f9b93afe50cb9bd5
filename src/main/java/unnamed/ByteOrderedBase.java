package unnamed;

import com.twelvemonkeys.util.WeakWeakMap;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base for readers that keep a current byte order (77 or 73) and pass it on to the
 * reading and writing methods.
 *
 */
public class ByteOrderedBase extends BaseReader
{

    //~ Instance fields .......................................................

    private int byteOrder = 77;

    //~ Constructors ..........................................................

    /**
     * Constructor for ByteOrderedBase class.
     *
     * @param byteOrder the initial byte order
     */
    public ByteOrderedBase(final int byteOrder)
    {
        this.byteOrder = byteOrder;
    }

    /**
     * Constructor for ByteOrderedBase class.
     *
     */
    public ByteOrderedBase()
    {
    }

    //~ Methods ...............................................................

    /**
     * Returns the current byte ordering.
     *
     * @return The current byte ordering.
     */
    public int getByteOrder()
    {
        return this.byteOrder;
    }

    /**
     * Sets the current byte ordering.
     *
     * @param order The byte order to use.
     */
    public void setByteOrder(final int order)
    {
        this.byteOrder = order;
    }

    /**
     * Checks that the two byte order marks agree and takes them as the current byte ordering.
     */
    public void setByteOrder(final int byteOrder1, final int byteOrder2) throws CodecException, IOException
    {
        checkByteOrder(byteOrder1, byteOrder2);
    }

    public final int readByte(final String name, final InputStream is, final String exception) throws IOException
    {
        return readValue(name, is, exception);
    }

    public final int read2Bytes(final String name, final InputStream is, final String exception) throws IOException
    {
        return readStream(name, is, exception, this.byteOrder);
    }

    public final int read4Bytes(final String name, final InputStream is, final String exception) throws IOException
    {
        return writeStream(name, is, exception, this.byteOrder);
    }

    /**
     * The 4-byte number at the start of the array, in the current byte ordering.
     */
    public final int toInt(final String name, final byte[] bytes)
    {
        return writeBytes(name, bytes, this.byteOrder);
    }

    public static boolean startsWith(byte[] data, byte[] expected)
    {
        if ((data == null) || (data.length < expected.length))
        {
            return false;
        }

        for (int i = 0; i < expected.length; i++)
        {
            //noinspection SimplifiableIfStatement
            if (data[i] != expected[i])
            {
                return false;
            }
        }

        return true;
    }

    public final int readBytes(final String b, final byte[] buf) throws CodecException
    {
        return readBytes(b, buf, this.byteOrder);
    }

    public final int readStream(final String b, final InputStream buf, final String byteCount) throws CodecException,
																	  IOException
    {
        return readStream(b, buf, byteCount, this.byteOrder);
    }

    
    @SuppressWarnings("JavadocReference") public final int readWithOrder(final String b, final int idx, final byte[] buf
	    )
    {
        return readWithOrder(b, buf, idx, this.byteOrder);
    }

    public final int writeBytes(final String b, final byte[] whole)
    {
        return writeBytes(b, whole, this.byteOrder);
    }

    public final int writeStream(final String b, final InputStream whole, final String byteCount) throws CodecException,
																	    IOException
    {
        return writeStream(b, whole, byteCount, this.byteOrder);
    }

    
    @SuppressWarnings("JavadocReference") public final int writeWithOrder(final String b, final int idx, 
	    final byte[] buf) throws CodecException
    {
        return writeWithOrder(b, idx, buf, this.byteOrder);
    }

    
    public final int writeStreamWithOrder(final String value, final InputStream is, final String encoding)
																  throws CodecException,
																	 IOException
    {
        return writeStreamWithOrder(value, is, encoding, byteOrder);
    }
    
    
    public final byte[] toBytesWithOrder(final int smallValue)
    {
        return toBytesWithOrder(smallValue, byteOrder);
    }

    public void checkByteOrder(final int byteOrder1, final int byteOrder2) throws CodecException, IOException
    {
        if (byteOrder1 != byteOrder2)
        {
            throw new CodecException(WeakWeakMap.K("") + byteOrder1 +
                                       com.drew.imaging.cOn.K("") + byteOrder2 +
                                       WeakWeakMap.K(""));
        }

        if (byteOrder1 == 77)
        {
            this.byteOrder = byteOrder1;
        }
        else if (byteOrder1 == 73)
        {
            this.byteOrder = byteOrder1;
        }
        else
        {
            throw new CodecException(com.drew.imaging.cOn.K("") + byteOrder1);
        }
    }

}
