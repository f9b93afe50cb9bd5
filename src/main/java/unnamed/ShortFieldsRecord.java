/*
 * A record with type code 0x0856 that holds five shorts read and written in the order A, B, C, D,
 * E. A sixth short is added when the reader still has data after the fifth. getDataSize is 10
 * bytes, or 12 when the sixth value is present, which matches what serialize writes.
 */
package unnamed;

/**
 * Record of five 16-bit values followed by an optional sixth.
 */
public final class ShortFieldsRecord extends Record3 {
    
    /**
     * Type code of this record.
     */
    public static final short TYPE_CODE = 0X0856;

    /**
     * The declaration order differs from the stream order, which is A, B, C, D, E and then
     * optionalValue.
     */
    private short valueC;
    private short valueE;
    private short valueD;
    private short valueA;
    /**
     * Boxed so that null can mark an absent sixth value, for which serialize and toString output
     * nothing.
     */
    private Short optionalValue;
    private short valueB;

    @Override
    public String toString() {
    	final StringBuffer b = new StringBuffer();

    	b.append(StringDecoder.decode(""));
    	// Each value is shown as four hex characters on its own line.
    	b.append(XmpPath.decode("")).append(Hex.toHex4Chars(valueA)).append('\n');
    	b.append(StringDecoder.decode("")).append(Hex.toHex4Chars(valueB)).append('\n');
    	b.append(XmpPath.decode("")).append(Hex.toHex4Chars(valueC)).append('\n');
    	b.append(StringDecoder.decode("")).append(Hex.toHex4Chars(valueD)).append('\n');
    	b.append(XmpPath.decode("")).append(Hex.toHex4Chars(valueE)).append('\n');
    	if (optionalValue != null) {
    		b.append(StringDecoder.decode("")).append(Hex.toHex4Chars(optionalValue.shortValue())).append('\n');
    	}
    	
        b.append(XmpPath.decode(""));

        return b.toString();
    }

    @Override
    public int getDataSize() {
        return 5 * 2 + (optionalValue == null ? 0 : 2) ;
    }

    /**
     * Reads five values and, if data remains, an optional sixth.
     * @param in the stream to read the record from
     */
    public ShortFieldsRecord(TokenReader in) {
    	valueA = in.readShort();
        valueB = in.readShort();
        valueC = in.readShort();
        valueD = in.readShort();
        valueE = in.readShort();
        
        // Any nonzero available count leads to a read of the sixth short.
        if(in.available() == 0) {
        	optionalValue = null;
        } else {
		optionalValue = in.readShort();
		}
    }

    @Override
    public short getTypeCode() {
        // The same value as TYPE_CODE, written as a literal.
        return 0X856;
    }

    @Override
    public void serialize(DataWriter out) {
        out.writeShort(valueA);
        out.writeShort(valueB);
        out.writeShort(valueC);
        out.writeShort(valueD);
        out.writeShort(valueE);

        // Written only when present, so the output length matches getDataSize.
        if (optionalValue != null) {
        	out.writeShort(optionalValue.shortValue());
        }
        
    }

}
