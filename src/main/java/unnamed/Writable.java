package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Something that writes its blocks to a stream.
 */
public interface Writable {

    /**
     * Failures of the stream come out as IOException.
     */
    void writeTo(OutputStream out) throws IOException;
}
