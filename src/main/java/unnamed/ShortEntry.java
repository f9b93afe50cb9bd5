/*
 * Record carrying one short under tag 15: a TokenReader fills it, write emits it as an unsigned
 * short, and getLength reports a fixed 2 bytes.
 */
package unnamed;

import com.twelvemonkeys.io.NullInputStream;

public final class ShortEntry extends Record3 
{
    @Override
    public void write(DataWriter dataWriter) 
    {
        dataWriter.writeUShort(getValue());
    }
    
    @Override
    public int getLength() 
    {
        return 2;
    }
    
    @Override
    public short getTag() 
    {
        return TAG;
    }
    
    public void setValue(short value) 
    {
        this.value = value;
    }
    
    @Override
    public Object clone() 
    {
        // Builds a fresh entry and copies the value, so the clone is independent of this one.
        ShortEntry result = new ShortEntry();
        result.value = value;
        return result;
    }
    
    public short getValue() 
    {
        return value;
    }
    
    @Override
    public String toString() 
    {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(NullInputStream.K(""));
        // toHexString sign-extends the short to int, so value -1 prints as ffffffff and 15 prints
        // as f.
        stringBuffer.append(ParenNumberFormat.decode("")).
            append(Integer.toHexString(getValue())).append("\n");
        stringBuffer.append(NullInputStream.K(""));
        return stringBuffer.toString();
    }
    
    public ShortEntry() 
    {
        
    }
    
    public ShortEntry(TokenReader tokenReader) 
    {
        // Reads only the value short from the reader.
        value = tokenReader.readShort();
    }
    
    private short value;

    public static final short TAG = 15;
    public static final short SUBTYPE_NONE = 0;
    public static final short SUBTYPE_SIMPLE = 1;

}
