package unnamed;

/**
 * Record holding three short values and an optional six byte payload.
 *
 */
public final class EntryHeader extends Record3
{
    
    /** This field contains the id of the header. */
    private short   id;
    
    /** This field contains the flags of the header. */
    private short   flags;
    
    /** This field unknown. */
    private short   count;
    
    /** This field unknown. */
    private byte[]  payload;
    
    /** The TYPECODE of the record. */
    public static final short TYPE_CODE      = 2131;
    
    /**
     * Creates and returns a deeply cloned Record of this instance.
     * 
     * @return a deep copy of this Record
     */
    @Override
    public EntryHeader clone()
    {
        EntryHeader entry = new EntryHeader();
        
        entry.id = this.id;
        entry.flags = this.flags;
        entry.count = this.count;
        entry.payload = (byte[]) this.payload.clone();
        
        return entry;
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
     * Creates an empty header.
     */
    public EntryHeader()
    {
        super();
        this.payload = new byte[0];
    }
    
    /**
     * {@inheritDoc}
     */
    public int getLength()
    {
        return 6 + this.payload.length;
    }
    
    /**
     * {@inheritDoc}
     */
    public void writeTo(final DataWriter out)
    {
        out.writeShort(this.id);
        out.writeShort(this.flags);
        out.writeShort(this.count);
        out.write(this.payload);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(ExecUtils.decode("")).append(LuvColor.decode(""))
                .append(Hex.toHex4Chars(this.id)).append('\n');
        sb.append(ExecUtils.decode("")).append(Hex.toHex4Chars(this.flags))
                .append('\n');
        sb.append(LuvColor.decode("")).append(Hex.toHex4Chars(this.count))
                .append('\n');
        sb.append(ExecUtils.decode("")).append(Hex.byteArrayToString(this.payload))
                .append('\n');
        sb.append(LuvColor.decode(""));
        return sb.toString();
    }
    
    /**
     * Creates a new EntryHeader Record based on the given input.
     * 
     * @param source The TokenReader to read.
     */
    public EntryHeader(final TokenReader source)
    {
        
        this.id = source.readShort();
        this.flags = source.readShort();
        this.count = source.readShort();
        if (source.available() == 0)
        {
            this.payload = new byte[0];
        }
        else
        {
            this.payload = new byte[6];
            source.readFully(this.payload);
        }
        
    }
}
