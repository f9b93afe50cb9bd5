/*
 * An EntryKey that reports itself as signed; reading and encoding pass straight to EntryKey with
 * their arguments unchanged.
 */
package unnamed;

public final class FormatDescriptor extends EntryKey {

    public FormatDescriptor(String name, int code, 
    		DataType[] formats, int count, LabeledEntry managedEntry) {
        super(name, code, formats, count, managedEntry);
    }

    public boolean isSigned() {
        // True for every instance, whatever formats or count it was built with.
        return true;
    }

    public Object readValue(FieldValue fieldValue) throws CodecException {    	
            return super.readValue(fieldValue);
    }
    @Override
    public byte[] encodeValue(DataType dataType,
    		Object value, int byteOrder) throws FormatException {
    	byte[] data;
        data = super.encodeValue(dataType, value, byteOrder);
        return data;
    }
}
