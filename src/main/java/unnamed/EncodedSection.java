package unnamed;

import java.util.Arrays;

public class EncodedSection
{
    // Constants
    //

    private static final EncodedSection EMPTY = new EncodedSection(
            new byte[0], 0);

    // Statics
    //

    /**
     * Converts a collection of encoded records to a collection of items.
     * <p>
     * 
     * @param encodings
     *            collection of encoded records
     * @return equivalent collection of items, or null if encodings is null
     */
    public static Item2[] toMembers(EncodedSection encodings)
    {
        if (encodings == null)
        {
            return null;
        } else
        {
            return encodings.decodeMembers();
        }
    }

    /**
     * Reads an encoded record sequence from an input stream, using the same
     * count as prefix length and byte count.
     * 
     * @param numBytes  number of bytes expected to contain the sequence
     * @param inStream  data source
     * @return  object encoding  the record sequence found
     */
    public static EncodedSection readFrom(final int numBytes,
            final ByteReader2 inStream)
    {
        return readFromLength(numBytes, inStream, numBytes);
    }

    /**
     * Encodes item sequence as a new object.
     * A null or empty sequence yields the shared empty encoding.
     * 
     * @param items item sequence to encode
     * @return new encoding object
     */
    public static EncodedSection fromMembers(Item2[] items)
    {
        if (items == null || items.length < 1)
        {
            return EMPTY;
        } else
        {
            // Write starting at offset zero into an array big enough for
            // all of the items.
            int msize = Item2.encodedSize(items);
            byte[] mbuf = new byte[msize];
            Item2.writeItems(items, mbuf, 0);
            
            // Compute the internal offset
            int inOffset = Item2.computePrefixLength(items);
            return new EncodedSection(mbuf, inOffset);
        }
    }

    /**
     * Reads an encoded record sequence from an input stream.
     * The contents are copied into a fresh array.
     * 
     * @param prefixBytes  length of the prefix part
     * @param inStream  data source
     * @param numBytes  number of bytes expected to contain the sequence
     * @return  object encoding  the record sequence found
     */
    public static EncodedSection readFromLength(final int prefixBytes,
            final ByteReader2 inStream, final int numBytes)
    {
        byte[] bytes = new byte[numBytes];
        inStream.readFully(bytes);
        return new EncodedSection(bytes, prefixBytes);
    }

    // Members
    //

    /** Encoded contents */
    private final byte[] bytes;

    /** Length of prefix in bytes */
    private final int prefixLength;

    /**
     * Constructor for internal use.
     * <p>
     * The byte array passed is assumed to be owned by the constructed object,
     * and should not be modified by the caller thereafter.
     * 
     * @param bytes encoded byte sequence
     * @param inOffset position from which independent items start
     */
    private EncodedSection(byte[] bytes, int inOffset)
    {
        this.bytes = bytes;
        this.prefixLength = inOffset;
    }

    /**
     * Returns the same object as this.
     *
     * @return this
     */
    public EncodedSection identity()
    {
        return this;
    }

    /**
     * Indicates whether the content of this object is
     * equal to the content of another.
     *
     * @param other    other object
     */
    public boolean contentEquals(final EncodedSection other)
    {
        return Arrays.equals(this.bytes, other.bytes);
    }

    /**
     * Returns the number of bytes needed to write this encoded section
     * together with its two byte header.
     *
     * @return the number of bytes used to represent this encoding
     */
    public int encodedLength()
    {
        return 2 + this.bytes.length;
    }
    
    /**
     * Returns the number of leading bytes which form the prefix part.
     * @return the length of the prefix bytes
     */
    public int getPrefixLength()
    {
        return prefixLength;
    }

    /**
     * Writes the prefix length as a short followed by all encoded bytes.
     *
     * @param os     the stream to write to
     */
    public void writeWithLength(DataWriter os)
    {
        os.writeShort(this.prefixLength);
        os.write(this.bytes);
    }
    
    /**
     * Writes the prefix part of the encoded bytes.
     *
     * @param os     the stream to write to
     */
    public void writePrefixed(DataWriter os)
    {
        os.write(this.bytes, 0, this.prefixLength);
    }

    /**
     * Writes the encoded bytes following the prefix part.
     *
     * @param os     the stream to write to
     */
    public void writeBody(DataWriter os)
    {
        int off = this.prefixLength;
        int len = this.bytes.length - this.prefixLength;
        os.write(this.bytes, off, len);
    }

    /**
     * Returns record sequence represented by this object.
     * The contents are decoded into freshly allocated member objects. 
     * 
     * @return decoded array of records contained in this encoding
     */
    public Item2[] decodeMembers()
    {
        ByteReader2 strm = new ByteArrayReader(bytes);
        return Item2.readItems(prefixLength, strm);
    }

    /**
     * Interprets this encoded section as a point.
     *
     * @return point position if there is one, else null
     */
    public KeyPart toPoint()
    {
        final byte[] bytes = this.bytes;
        if (bytes.length != 5)
            return null;
        switch (bytes[0])
        {
            case 1:
            case 2:
                int x = ByteUtil.readIntAt(bytes, 1);
                int y = ByteUtil.readIntAt(bytes, 3);
                return new KeyPart(x, y);
        }
        return null;
    }
}
