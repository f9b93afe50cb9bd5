package unnamed;

/**
 * Tag holding a single int value.
 */
public final class IntValueTag extends Item2 {
    public static final byte TYPE_CODE  = 41;

    private final int value;

    public int getValue()
    {
        return value;
    }

    public IntValueTag( int value )
    {
        super();

        this.value = value;
    }

    @Override
    public int getSize()
    {
        return 3;
    }

    @Override
    public byte getFlag()
    {
        return 0;
    }

    @Override
    public String getLabel()
    {
        return "";
    }

    @Override
    public void write( DataWriter os )
    {
        os.writeCode( TYPE_CODE + this.getKind() );
        os.writeValue( (short) value );
    }

     /**
     * Creates a new <code>IntValueTag</code> instance by reading its value
     * from the given reader.
     *
     * @param in the reader to read the value from
     */
    public IntValueTag(  ByteReader2 in )
    {
        this( in.readShort() );
    }

    public int getAmount()
    {
        return value;
    }

    @Override
    public final String toString()
    {
        StringBuffer rc = new StringBuffer(64);

        rc.append(getClass().getName()).append(Delimiter.open(""));
        rc.append(value);
        rc.append(EncodeException.close(""));

        return rc.toString();
    }
}
