package unnamed;

/**
 * The input that formula tokens and their constant values are read from.
 */
public interface TokenInput extends ByteReader2 {

    default int readUByte() {
        // Same value as readUnsignedByte, 0 to 255.
        return readUnsignedByte();
    }
}
