/*
 * Holds a mutable int paired with a fixed, non-negative size set at construction. It moves the int
 * in and out of byte arrays through ByteUtil, passing size with each array access, or reads it
 * from a stream, where size plays no part. After validating size, the constructors either do
 * nothing more, set the value, set the value and write it into an array, or read the value from an
 * array.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SizedValue implements ByteField
{
    private final int size;
    private int value;
    
    public int getValue() {
        return this.value;
    }
    
    public void readFromStream(final InputStream inputStream) throws IOException, UnsupportedFormatException {
        this.value = ByteUtil.readInt(inputStream);
    }
    
    public void setValue(final int value) {
        this.value = value;
    }
    
    public void writeToBytes(final byte[] array) throws ArrayIndexOutOfBoundsException {
        ByteUtil.putInt(array, this.size, this.value);
    }
    
    @Override
    public String toString() {
        return String.valueOf(this.value);
    }
    
    /**
     * Sets the value in memory only; nothing is written to any array.
     */
    public SizedValue(final int n, final int value) throws ArrayIndexOutOfBoundsException {
        this(n);
        this.setValue(value);
    }
    
    public void readFromBytes(final byte[] array) throws ArrayIndexOutOfBoundsException {
        this.value = ByteUtil.getInt(array, this.size);
    }
    
    public void setAndWriteBytes(final int value, final byte[] array) throws ArrayIndexOutOfBoundsException {
        this.value = value;
        this.writeToBytes(array);
    }
    
    public SizedValue(final int n) throws ArrayIndexOutOfBoundsException {
        super();
        // A negative size is rejected at once with ArrayIndexOutOfBoundsException, before any
        // array is touched.
        if (n < 0) {
            throw new ArrayIndexOutOfBoundsException(Segment.xorChars(""));
        }
        this.size = n;
    }
    
    public SizedValue(final int n, final int n2, final byte[] array) throws ArrayIndexOutOfBoundsException {
        this(n);
        this.setAndWriteBytes(n2, array);
    }
    
    public SizedValue(final int n, final byte[] array) throws ArrayIndexOutOfBoundsException {
        this(n);
        this.readFromBytes(array);
    }
}
