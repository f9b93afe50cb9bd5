/*
 * Reads bytes and little-endian shorts, ints, longs and doubles from a window of a byte array,
 * moving a cursor forward. Each read first checks how many bytes are left before the absolute
 * limit, and throws a RuntimeException without moving the cursor when too few remain.
 */
package unnamed;

public final class ByteArrayReader implements RecordInput {
    private final byte[] data;
    private final int limit;
    private int position;

    public ByteArrayReader(byte[] data, int position, int length) {
        this.data = data;
        this.position = position;
        // limit is an absolute end index into data, not a length, so available() is limit minus
        // position.
        this.limit = position + length;
    }

    public ByteArrayReader(byte[] data, int position) {
        this(data, position, data.length - position);
    }

    public ByteArrayReader(byte[] data) {
        this(data, 0, data.length);
    }

    public int getPosition() {
        return this.position;
    }

    public int available() {
        return this.limit - this.position;
    }

    public int remaining() {
        return available();
    }

    public byte[] readRemaining() {
        // Takes everything up to limit, which leaves available() at zero.
        byte[] rest = new byte[available()];
        readFully(rest);
        return rest;
    }

    public int readUnsignedByte() {
        this.ensureAvailable(1);
        return this.data[this.position++] & 255;
    }

    public byte readByte() {
        this.ensureAvailable(1);
        return this.data[this.position++];
    }

    public void readFully(byte[] buffer) {
        this.readFully(buffer, 0, buffer.length);
    }

    public void readFully(byte[] buffer, int destination, int numBytes) {
        this.ensureAvailable(numBytes);
        System.arraycopy(this.data, this.position, buffer, destination, numBytes);
        this.position += numBytes;
    }

    public int readUnsignedShort() {
        this.ensureAvailable(2);
        int p = this.position;
        int a = this.data[p++] & 255;
        int b = this.data[p++] & 255;
        this.position = p;
        // Little-endian: bytes 0x34 then 0x12 give 0x1234.
        return (b << 8) + (a << 0);
    }

    public short readShort() {
        // Narrowing to short makes the value signed, so bytes 0xFF 0xFF give -1 here but 65535
        // from readUnsignedShort.
        return (short)this.readUnsignedShort();
    }

    public int readInt() {
        this.ensureAvailable(4);
        int p = this.position;
        int a = this.data[p++] & 255;
        int b = this.data[p++] & 255;
        int c = this.data[p++] & 255;
        int d = this.data[p++] & 255;
        this.position = p;
        // The top byte shifted by 24 can set the int sign bit, so 0xFF in the last byte gives a
        // negative result.
        return (d << 24) + (c << 16) + (b << 8) + (a << 0);
    }

    public long readLong() {
        this.ensureAvailable(8);
        int p = this.position;
        int a = this.data[p++] & 255;
        int b = this.data[p++] & 255;
        int c = this.data[p++] & 255;
        int d = this.data[p++] & 255;
        int e = this.data[p++] & 255;
        int f = this.data[p++] & 255;
        int g = this.data[p++] & 255;
        int h = this.data[p++] & 255;
        this.position = p;
        return ((long)h << 56) + ((long)g << 48) + ((long)f << 40) + ((long)e << 32) + ((long)d << 24) + (long)(c << 16) + (long)(b << 8) + (long)(a << 0);
    }

    public double readDouble() {
        return Double.longBitsToDouble(this.readLong());
    }

    private void ensureAvailable(int numBytes) {
        // Comparing against the remaining count, rather than adding position and numBytes, keeps
        // the sum from overflowing.
        if (numBytes > this.limit - this.position) {
            throw new RuntimeException(com.drew.imaging.jpeg.con.K(""));
        }
    }
}
