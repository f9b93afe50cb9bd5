/*
 * Reads and writes 16-, 32- and 64-bit little-endian values at an offset in a byte array, and
 * reads a 32-bit one from a stream; the wider reads are built from the 16-bit reader.
 */
package unnamed;

/**
 * Little-endian numbers in byte arrays.
 */
public final class ByteUtil {

    private ByteUtil() {
    }

    public static short getShort(byte[] data, int offset) {
        // The cast makes the unsigned value signed: bytes FF FF give 65535 from toInt but -1 here.
        return (short) toInt(data, offset);
    }

    public static short readShort(byte[] data, int offset) {
        return getShort(data, offset);
    }

    /** The unsigned 16-bit value at offset */
    public static int toInt(byte[] data, int offset) {
        return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
    }

    public static int readIntAt(byte[] data, int offset) {
        return toInt(data, offset);
    }

    /** The unsigned value of all the bytes (at most 4), lowest first */
    public static int toInt(byte[] data) {
        int value = 0;
        // Starting at the highest index puts the last byte at the top: {0x34, 0x12} gives 0x1234.
        // Bytes past the fourth are ignored.
        for (int i = Math.min(data.length, 4) - 1; i >= 0; i--) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    public static int getInt(byte[] data, int offset) {
        // Two 16-bit halves, low half first: bytes 01 02 03 04 give 0x04030201.
        return toInt(data, offset) | (toInt(data, offset + 2) << 16);
    }

    public static int readInt(byte[] data, int offset) {
        return getInt(data, offset);
    }

    public static long readLong(byte[] data, int offset) {
        // The low int is masked so that a set top bit does not sign-extend into the high 32 bits.
        return (getInt(data, offset) & 0xFFFFFFFFL) | ((long) getInt(data, offset + 4) << 32);
    }

    public static void putShort(byte[] data, int offset, short value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
    }

    public static void writeShort(byte[] data, int offset, short value) {
        putShort(data, offset, value);
    }

    public static void putInt(byte[] data, int offset, int value) {
        data[offset] = (byte) value;
        data[offset + 1] = (byte) (value >>> 8);
        data[offset + 2] = (byte) (value >>> 16);
        data[offset + 3] = (byte) (value >>> 24);
    }

    public static void writeInt(byte[] data, int offset, int value) {
        putInt(data, offset, value);
    }

    /** The next four bytes of the stream as a little-endian int; a stream that ends first throws. */
    public static int readInt(java.io.InputStream in) throws java.io.IOException {
        byte[] data = new byte[4];
        // Each byte is read on its own, and an end of stream at any of the four throws before a
        // value is built.
        for (int i = 0; i < data.length; i++) {
            int b = in.read();
            if (b < 0) {
                throw new UnsupportedFormatException();
            }
            data[i] = (byte) b;
        }
        return getInt(data, 0);
    }
}
