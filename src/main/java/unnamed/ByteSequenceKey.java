package unnamed;

/**
 * A key object which encapsulates a sequence of Bytes as a single element,
 * suitable for use in a HashMap.
 */
public final class ByteSequenceKey
{
    private final byte[] data;
    private final int offset;
    private final int hash;
    private final int length;

    /* (non-Javadoc)
     *  Compares the hash, the length and then each byte of the two sequences.
     *  @see Object#equals(Object)
     */
    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    public final boolean equals(final Object object)
    {
        final ByteSequenceKey elements = (ByteSequenceKey) object;

        if (elements.hash != hash) { return false; }

        if (elements.length != length) { return false; }

        int oi = elements.offset;
        int oj = offset;

        // compare elements
        for (int i=0;i<length;i++, oi++, oj++)
        {
            if (elements.data[oi] != data[oj]) { return false; }
        }

        // sequences are equal
        return true;
    }

    /* (non-Javadoc)
     *  Returns the hash code computed during the initialization of this
     *  element.
     *  @see Object#hashCode()
     */
    public final int hashCode() { return hash; }

    /**
     *  Constructs a new ByteSequenceKey object from a range of the
     *  provided array of byte primitives.
     *
     * @param array array of byte primitives to use as the data for this element
     * @param start index of the first byte
     * @param theLength number of bytes
     */
    public ByteSequenceKey(final byte[] array,final int start,final int theLength)
    {
        data = array;
        offset = start;
        length = theLength;

        int h = length;

        for (int i=0;i<length;i++)
        {
        	// bit-masking for byte -> unsigned conversion
        	final int b = data[i + offset] & 0xff;

        	// naive hash function
            h = h + (h << 8) ^ b ^ i;
        }

        hash = h;
    }

    /**
     *  Constructs a new ByteSequenceKey from the specified byte array.
     *
     * @param array underlying byte array
     */
    public ByteSequenceKey(final byte[] array) { this(array, 0, array.length); }
}
