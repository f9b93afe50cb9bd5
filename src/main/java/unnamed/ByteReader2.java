package unnamed;

/**
 * Reads little-endian values from a source of bytes.
 */
public interface ByteReader2 {

    int available();

    byte readByte();

    int readUnsignedByte();

    short readShort();

    int readUnsignedShort();

    int readInt();

    long readLong();

    double readDouble();

    void readFully(byte[] buffer);

    void readFully(byte[] buffer, int offset, int length);

    /** The next byte as 0..255 */
    default int read() {
        return readUnsignedByte();
    }

    /**
     * Alias of readUnsignedShort: two bytes, low byte first, giving 0..65535.
     */
    default int readUShort() {
        return readUnsignedShort();
    }
}
