package unnamed;

/**
 * A value kept at a fixed place of a byte record: read from and written to
 * the record's bytes.
 */
public interface ByteField {

    /**
     * An array too short for the field's place throws ArrayIndexOutOfBoundsException.
     */
    void readFromBytes(byte[] data) throws ArrayIndexOutOfBoundsException;

    void writeToBytes(byte[] data) throws ArrayIndexOutOfBoundsException;

    String toString();
}
