package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Growable byte buffer.
 */

public class ByteArrayBuffer {

    /** Buffered data */
    private byte[] data;
    
    /** Length of data */
    private int length; 
        
    /**
     * Constructor.
     */
    public ByteArrayBuffer(byte[] data) {
        this.data = data;
        this.length = this.data.length;
    }
    
    /**
     * Constructor reading the whole stream.
     */
    public ByteArrayBuffer(InputStream is) throws IOException {
        int blockSize = 16384;
        this.length = 0;
        this.data = new byte[blockSize];           
        int len;
        while ((len = is.read(this.data, this.length, blockSize)) > 0) {
            this.length += len;
            ensureCapacity(this.length + blockSize);
        }
    }

    /**
     * Constructor.
     * @param bufferSize initial capacity
     */
    public ByteArrayBuffer(int bufferSize) {
        this.data = new byte[bufferSize];
        this.length = 0;
    }
    
    /**
     * Constructor wrapping the given array.
     * @param data
     * @param length
     */
    public ByteArrayBuffer(byte[] data, int length) {
        if (length > data.length) {
            throw new ArrayIndexOutOfBoundsException(ElementHandler.decodeString(""));
        }
        this.data = data;
        this.length = length;
    }
    
    /**
     * Constructor copying a part of the given array.
     * @param data
     * @param start
     * @param length
     */
    public ByteArrayBuffer(byte[] data, int start, int length) {
        if (length > (data.length - start)) {
            throw new ArrayIndexOutOfBoundsException(GetValueBoolean.decodeString(""));
        }
        this.data = new byte[length];
        System.arraycopy(data, start, this.data, 0, length);
        this.length = length;
    }
            
    /**
     * Appends data to buffer.
     * @param newData
     * @param start
     * @param length
     */
    public void writeBytes(byte[] newData, int start, int length) {
        ensureCapacity(this.length + length);
        System.arraycopy(newData, start, this.data, this.length, length);
        this.length += length;
    }
    
    /**
     * Appends specified byte to buffer.
     */
    public void writeByte(byte b) {
        ensureCapacity(this.length + 1);
        this.data[this.length++] = b;
    }

    /**
     * Appends the whole array to buffer.
     */
    public void writeAll(byte[] b) { writeBytes(b, 0, b.length); }
    
    /**
     * Appends the content of another buffer.
     */
    public void writeBuffer(ByteArrayBuffer b) { writeBytes(b.data, 0, b.length); }

    /**
     * Creates an <code>InputStream</code> on this buffer.
     */
    public InputStream toInputStream() {
        return new ByteArrayInputStream(this.data, 0, this.length);
    }

    /**
     * Returns size.
     */  
    public int size() { return this.length; }
         
    /**
     * Detects the character set of buffer data.
     */
    //Magic number database:
    //00 00 FE FF		UTF-32, big-endian 
    //FF FE 00 00		UTF-32, little-endian
    //FE FF				UTF-16, big-endian 
    //FF FE				UTF-16, little-endian
    //UTF-8 signature: 0xEF 0xBB 0xBF
    public String detectCharset() {
        if (charsetName == null) {
            if (length < 2) {
                //too short to detect anything
                charsetName = UTF8;
                return charsetName;
            }
            boolean UCS4 = false;
            if (this.data[0] == 0) {
                //UCS-4
                if (length >= 4) {
                    if (this.data[1] == 0) {
                        // 00 00 FE FF or 00 00 00 ??
                        if ((this.data[2] & 0xFF) == 0xFE && (this.data[3] & 0xFF) == 0xFF) {
                            charsetName = UTF32BE;
                        } else {
                            charsetName = UTF32;
                        }
                        UCS4 = true;
                    }
                }
                if (!UCS4) {
                    charsetName = UTF16BE;
                }
            } else if ((this.data[0] & 0xFF) < 0x80) {
                if (this.data[1] != 0) {
                    //most probably one of the UTF-8 variants (UTF-8, US-ASCII, ISO-8859-1)
                    charsetName = UTF8;
                } else {
                    if (length >= 4) {
                        if (this.data[2] != 0) {
                            //UTF-16LE
                            charsetName = UTF16LE;
                        } else {
                            //UTF-32LE
                            charsetName = UTF32LE;
                        }
                    } else {
                        charsetName = UTF16LE;
                    }
                }
            } else {
                if ((this.data[0] & 0xFF) == 0xEF) {
                    charsetName = UTF8;
                } else if ((this.data[0] & 0xFF) == 0xFE) {
                    charsetName = UTF16;
                } else if (length >= 4) {
                    if (this.data[2] == 0) {
                        charsetName = UTF32;
                    } else {
                        charsetName = UTF16;
                    }
                } else {
                    charsetName = UTF16;
                }
            }
        }
        return charsetName;
    }
    private String charsetName = null;
    private static final String UTF8 = "UTF-8";
    private static final String UTF16 = "UTF-16";
    private static final String UTF16BE = "UTF-16BE";
    private static final String UTF16LE = "UTF-16LE";
    private static final String UTF32 = "UTF-32";
    private static final String UTF32BE = "UTF-32BE";
    private static final String UTF32LE = "UTF-32LE";
        
    /**
     * Ensure buffer data size.
     * @param size minimum capacity
     */
    private void ensureCapacity(int size) {
        if (size > this.data.length) {
            byte[] tmp = this.data;
            this.data = new byte[Math.max(tmp.length * 2, size)];
            System.arraycopy(tmp, 0, this.data, 0, tmp.length);
        }                
    }

    /**
     * @param pos
     * @return byte value at index within limit, as unsigned value.
     */
    public int readUnsignedByte(int pos) {
        if (pos < this.length) {
            return this.data[pos] & 0xff;
        }
        throw new IndexOutOfBoundsException(GetValueBoolean.decodeString(""));
    }

    /**
     * @param pos
     * @return byte value at defined index.
     */
    public byte readByte(int pos) {
        if (pos < this.length) {
            return this.data[pos];
        }
        throw new IndexOutOfBoundsException(ElementHandler.decodeString(""));
    }
    
    /**
     * Decodes a string scrambled with alternating XOR keys, working from the end.
     * @param s
     * @return decoded string
     */
    public static String decodeString(Object s) {
        int seed = 4 << 4 ^ 5;
        String text = (String) s;
        s = text;
        int len = text.length();
        char[] cc = new char[len];
        int evenKey = 3 << 3 ^ 3;
        int i;
        int next = i = len - 1;
        int oddKey = (2 ^ 5) << 4 ^ 5;
        for (; next >= 0; next = i) {
            int pos = i;
            char ch = ((String) s).charAt(pos);
            i--;
            cc[pos] = (char) (ch ^ oddKey);
            if (i < 0) {
                break;
            }
            int prev = i;
            i--;
            cc[prev] = (char) (((String) s).charAt(prev) ^ evenKey);
        }
        return new String(cc);
    }

    public static String unscramble(String s) {
        return s;
    }
}
