package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A value kept at a fixed place of a byte record: read from and written to
 * the record's bytes, or read from a stream.
 */
public interface ByteField {

    void readFromBytes(byte[] data) throws ArrayIndexOutOfBoundsException;

    void readFromStream(InputStream stream) throws IOException, UnsupportedFormatException;

    void writeToBytes(byte[] data) throws ArrayIndexOutOfBoundsException;

    String toString();
}
