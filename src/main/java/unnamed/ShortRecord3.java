/*
 * Holds one short that is read from a TokenReader, written back through DataWriter, reported under
 * type code 12 and shown in hexadecimal by toString.
 */
package unnamed;

/**
 * Record holding a single short value.
 */
public final class ShortRecord3 extends Record3 {
    public static final short TYPE_SIZE  = 12;
    private short value;

    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append( DescriptionStrings.label(
            "" ) );
        // The short widens to int with sign extension before the hex conversion, so a value of -1
        // prints as ffffffff rather than ffff.
        sb.append( ValueStrings.label(
            "" ) ).append(  Integer.toHexString(getValue()) ).append( "\n" );
        sb.append( DescriptionStrings.label(
            "" ) );
        return sb.toString();
    }

    @Override
    public Object clone()
    {
        ShortRecord3 rc = new ShortRecord3();
        rc.value = value;
        return rc;
    }

    public ShortRecord3()
    {
        super();
    }

    public ShortRecord3(TokenReader ms)
    {
        this();
        this.value = ms.readShort();
    }

    public void setValue(short value)
    {
        this.value = value;
    }

    @Override
    public void write( DataWriter os )
    {
        os.writeValue( getValue());
    }

    @Override
    public int getSize()
    {
        // Two bytes, the width of the single short that write emits.
        return 2;
    }
    public short getValue()
    {
        return value;
    }
    @Override
    public short getType()
    {
        return TYPE_SIZE;
    }

}
