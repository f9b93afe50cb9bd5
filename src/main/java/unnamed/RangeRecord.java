package unnamed;

public final class RangeRecord extends Record3
{
    /** The TYPECODE of the record. */
    public static final short TYPE_CODE          = 0x5a;
    
    /** This field unknown. */
    private int               startIndex;
    
    /** This field unknown. */
    private int               endIndex;
    
    /** This field unknown. */
    private int               attributes;
    
    /** This field unknown. */
    private Object[]          values;
    
    /**
     * Returns a text description of this Record.
     * 
     * @return the description
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(this.getClass().getName()).append(
                TextKeys.decode(""));
        sb.append(PixelWriter.decode("")).append(this.attributes);
        sb.append(TextKeys.decode("")).append(this.endIndex);
        sb.append(PixelWriter.decode(""))
                .append(this.startIndex);
        sb.append(TextKeys.decode(""));
        
        return sb.toString();
    }
    
    /**
     * Not supported, always throws.
     */
    public RangeRecord()
    {
        throw new RuntimeException(PixelWriter.decode(""));
    }

    public int getStartIndex()
    {
        return this.startIndex;
    }
    
    /**
     * Constructs the object from the input.
     * 
     * @param source the TokenReader
     */
    public RangeRecord(final TokenReader source)
    {
        this.startIndex = source.readUByte();
        this.endIndex = source.readUByte();
        this.attributes = source.readShort();
        int count = this.startIndex - this.endIndex + 1;
        this.values = ArrayCodec.readArray(source, count);
    }
    
    /**
     * Returns the type code of the record.
     * 
     * @return the type code of the record.
     */
    public short getTypeCode()
    {
        return TYPE_CODE;
    }
    
    /**
     * {@inheritDoc}
     */
    public void writeTo(final DataWriter out)
    {
        out.writeByte(this.startIndex);
        out.writeByte(this.endIndex);
        out.writeShort(this.attributes);
        ArrayCodec.writeArray(out, this.values);
    }
    
    /**
     * {@inheritDoc}
     */
    public int getLength()
    {
        return 4 + ArrayCodec.sizeOf(this.values);
    }
}
