package unnamed;

import java.io.IOException;

/**
 * Splits a JPEG stream into its segments.
 */
public interface Parser {

    /** The start-of-image marker every JPEG stream begins with. */
    byte[] header = {(byte) 0xFF, (byte) 0xD8};

    /** The segments of the stream and the other pieces between them. */
    ParseResult parse(ResourceEntry reader) throws CodecException, IOException;
}
