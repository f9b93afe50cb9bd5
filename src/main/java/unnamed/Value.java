package unnamed;

import java.util.Arrays;

/**
 * Represents a Value Record.
 */
public final class Value extends Record3
{
    public static final short TYPE_CODE    = 2204;
    
    private byte[]            data;
    
    /** Sixteen zero bytes, compared against the payload. */
    private static final byte[] EMPTY_BLOCK = new byte[16];
    
    /**
     * Creates a new Value object from a byte array.
     * 
     * @param data a byte array read from file.
     */
    public Value(final byte[] data)
    {
        this.data = data;
    }
    
    /**
     * Creates a new Value Record from the given input.
     * 
     * @param source The token reader to use.
     */
    public Value(final TokenReader source)
    {
        this.data = source.readBytes();
    }
    
    /**
     * {@inheritDoc}
     */
    public void writeTo(final DataWriter out)
    {
        out.write(data);
    }
    
    /**
     * Returns a copy of the sixteen bytes starting at offset 12.
     * 
     * @return Copy of the format specific representation data.
     */
    public byte[] getPayload()
    {
        byte[] s = new byte[16];
        System.arraycopy(data, 12, s, 0, s.length);
        return s;
    }
    
    public Value copy()
    {
        return new Value(data.clone());
    }

    /**
     * Creates and returns a copy of this Value Record.
     * 
     * @return a copy of the Value Record.
     */
    public Object clone()
    {
        return copy();
    }
    
    /**
     * {@inheritDoc}
     */
    public short getTypeCode()
    {
        return TYPE_CODE;
    }
    
    /**
     * {@inheritDoc}
     * @return the length of the record
     */
    public int getLength()
    {
        return this.data.length;
    }
    
    /**
     * {@inheritDoc}
     */
    public boolean isEmpty()
    {
        return Arrays.equals(getPayload(), EMPTY_BLOCK);
    }
    
    /**
     * {@inheritDoc}
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(RankedEntry.decodeString("")).append(
                Triple.decode(""));
        sb.append(RankedEntry.decodeString(""));
        sb.append(Integer.toHexString(TYPE_CODE).toUpperCase()).append(
                Triple.decode(""));
        sb.append(RankedEntry.decodeString("")).append(
                Hex.byteArrayToString(data)).append("\n");
        
        sb.append(Triple.decode(""));
        sb.append(RankedEntry.decodeString(""));
        sb.append(Triple.decode(""));
        return sb.toString();
    }
}
