package unnamed;

/**
 * Writes little-endian values to a record or stream.
 */
public interface DataWriter {

    void writeByte(int value);

    void writeShort(int value);

    void writeInt(int value);

    void writeLong(long value);

    void writeDouble(double value);

    void write(byte[] bytes);

    void write(byte[] bytes, int offset, int length);

    /**
     * These aliases pass the value on to writeShort or writeInt as given, with no range check of
     * their own.
     */
    default void writeUShort(int value) {
        writeShort(value);
    }

    default void writeWord(int value) {
        writeShort(value);
    }

    default void writeDword(int value) {
        writeInt(value);
    }

    /** The code byte of a token */
    default void writeCode(int value) {
        writeByte(value);
    }

    /** A 2-byte value */
    default void writeValue(int value) {
        writeShort(value);
    }

    /** A 2-byte value */
    default void writeValue(short value) {
        writeShort(value);
    }
}
