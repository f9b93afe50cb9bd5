/*
 * Reads little-endian unsigned bytes, shorts, ints and longs from a byte array at a moving read
 * position, and each read advances readPos past the bytes it used. readIntAt, readLongAt and
 * readTrailerShort read a value whose bytes span two readers: the leading bytes come from another
 * reader o and the rest from the start of this reader. After such a read, this reader's position
 * sits just past the bytes it supplied. Static xorText turns XOR-coded literals back into text,
 * and decode returns its argument unchanged.
 */
package unnamed;

public final class ByteReader {
    private final byte[] data;
    private int size;
    private int readPos;

    /**
     * readPos is the starting offset. size is fixed here to the array length, so remaining()
     * counts down from data.length - readPos.
     */
    public ByteReader(byte[] data, int readPos) {
        this.data = data;
        this.readPos = readPos;

        this.size = this.data.length;
    }

    public int remaining() {
        return size - readPos;
    }

    public int readUnsignedByte() {
        return data[readPos++] & 255;
    }

    /**
     * The first byte is the low half: bytes 0x34 then 0x12 give 0x1234. The & 255 masks keep the
     * result in 0..65535.
     */
    public int readUnsignedShort() {
        int ix1 = readPos;
        int ix2 = data[ix1++] & 255;
        int ix3 = data[ix1++] & 255;
        readPos = ix1;

        return ix3 << 8 ^ ix2 << 0;
    }

    /**
     * Takes endPos bytes from o at o's read position and the other 8 - endPos bytes from the start
     * of this array, then decodes them little-endian. o's position does not move. With endPos 5,
     * three bytes come from this reader and readPos becomes 3.
     */
    public long readLongAt(ByteReader o, int endPos) {
        byte[] ringBuffer = new byte[8];
        copyRing(o, endPos, ringBuffer);
        int ix1 = 0;
        int ix2 = ringBuffer[ix1++] & 255;
        int ix3 = ringBuffer[ix1++] & 255;
        int ix4 = ringBuffer[ix1++] & 255;
        int ix5 = ringBuffer[ix1++] & 255;
        int ix6 = ringBuffer[ix1++] & 255;
        int ix7 = ringBuffer[ix1++] & 255;
        int ix8 = ringBuffer[ix1++] & 255;
        int ix9 = ringBuffer[ix1++] & 255;
        return (long)ix9 << 56 ^ (long)ix8 << 48 ^ (long)ix7 << 40 ^ (long)ix6 << 32 ^ (long)ix5 << 24 ^ (long)(ix4 << 16) ^ (long)(ix3 << 8) ^ (long)(ix2 << 0);
    }

    /**
     * endpoint is a byte count, not an end index. System.arraycopy throws if either range runs
     * past its array, and in that case readPos is not advanced.
     */
    public void readBytes(byte[] targetI, int offset, int endpoint) {
        System.arraycopy(data, readPos, targetI, offset, endpoint);
        readPos += endpoint;
    }

    public int readInt() {
        int ix1 = readPos;
        int ix2 = data[ix1++] & 255;
        int ix3 = data[ix1++] & 255;
        int ix4 = data[ix1++] & 255;
        int ix5 = data[ix1++] & 255;
        readPos = ix1;

        return ix5 << 24 ^ ix4 << 16 ^ ix3 << 8 ^ ix2 << 0;
    }

    /**
     * Both copies assume 0 <= endPos <= ringBuffer.length. The second copy reads from index 0
     * rather than readPos, and readPos is overwritten rather than advanced.
     */
    private void copyRing(ByteReader o, int endPos, byte[] ringBuffer) {
        System.arraycopy(o.data, o.readPos, ringBuffer, 0, endPos);
        System.arraycopy(data, 0, ringBuffer, endPos, ringBuffer.length - endPos);

        readPos = ringBuffer.length - endPos;
    }

    /**
     * The low byte is the last element of o's array. The high byte is this reader's next byte, so
     * readPos advances by one.
     */
    public int readTrailerShort(ByteReader o) {
        int ix1 = o.data.length - 1;
        int ix2 = o.data[ix1++] & 255;
        int ix3 = data[readPos++] & 255;

        return ix3 << 8 ^ ix2 << 0;
    }

    /**
     * Uses the same little-endian scheme as readInt, over eight bytes. The upper bytes are cast to
     * long before shifting, so shifts of 32 and more do not wrap in int arithmetic.
     */
    public long readLong() {
        int ix1 = readPos;
        int ix2 = data[ix1++] & 255;
        int ix3 = data[ix1++] & 255;
        int ix4 = data[ix1++] & 255;
        int ix5 = data[ix1++] & 255;
        int ix6 = data[ix1++] & 255;
        int ix7 = data[ix1++] & 255;
        int ix8 = data[ix1++] & 255;
        int ix9 = data[ix1++] & 255;
        readPos = ix1;
        return (long)ix9 << 56 ^ (long)ix8 << 48 ^ (long)ix7 << 40 ^ (long)ix6 << 32 ^ (long)ix5 << 24 ^ (long)(ix4 << 16) ^ (long)(ix3 << 8) ^ (long)(ix2 << 0);
    }

    /**
     * Four-byte form of readLongAt. With endPos 3, three bytes come from o and data[0] becomes the
     * high byte, which leaves readPos at 1.
     */
    public int readIntAt(ByteReader o, int endPos) {
        int ix1 = 0;
        byte[] ringBuffer = new byte[4];

        copyRing(o, endPos, ringBuffer);
        int ix2 = ringBuffer[ix1++] & 255;
        int ix3 = ringBuffer[ix1++] & 255;
        int ix4 = ringBuffer[ix1++] & 255;
        int ix5 = ringBuffer[ix1++] & 255;

        return ix5 << 24 ^ ix4 << 16 ^ ix3 << 8 ^ ix2 << 0;
    }

    // Decodes text by XOR-ing its characters, from the end, with two alternating keys.
    public static String xorText(Object value) {
        int seed = (2 ^ 5) << 3 ^ 3;
        String text = (String) value;
        value = text;
        int length = text.length();
        char[] result = new char[length];
        int secondKey = 2 ^ 5;
        int index;
        int cursor = index = length - 1;
        int firstKey = 4 << 4 ^ 5;
        // Each pass XORs the current position with firstKey and the one before it with secondKey,
        // so keys alternate counting from the end. For length 3, indices 2 and 0 use firstKey and
        // index 1 uses secondKey. The break handles the leftover character of an odd length.
        for (; cursor >= 0; cursor = index) {
            int position = index;
            char current = ((String) value).charAt(position);
            index--;
            result[position] = (char) (current ^ firstKey);
            if (index < 0) {
                break;
            }
            int nextPosition = index;
            index--;
            result[nextPosition] = (char) (((String) value).charAt(nextPosition) ^ secondKey);
        }

        return new String(result);
    }

    public static String decode(String s) {
        return s;
    }
}
