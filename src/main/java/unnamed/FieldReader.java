package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the 4-byte fields of a chunk's payload from a stream, in the byte order
 * it was given (77 big-endian, 73 little-endian).
 */
public class FieldReader extends ByteOrderedBase {

    private final InputStream is;

    /**
     * byteOrder is 77 or 73, as in the class comment.
     */
    public FieldReader(final InputStream is, final int byteOrder) {
        super(byteOrder);
        this.is = is;
    }

    /**
     * Reads the next 4-byte field.
     *
     * @param name what the field is
     * @param exception the message of the exception thrown where the stream ends first
     */
    public int readField(final String name, final String exception) throws CodecException, IOException {
        // writeStream of the base class reads the field, with the byte order given at
        // construction.
        return writeStream(name, is, exception);
    }
}
